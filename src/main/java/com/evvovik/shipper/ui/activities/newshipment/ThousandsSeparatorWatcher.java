/*
 * Regroups the digits of an edited text with commas after every change, for example "12345"
 * becomes "12,345". The formatting flag stops the watcher from handling its own rewrite, since
 * replacing the text fires afterTextChanged again.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

class ThousandsSeparatorWatcher implements TextWatcher {
    final ActivityNewShipment activity;
    /**
     * True only while afterTextChanged is rewriting the text.
     */
    boolean formatting;

    ThousandsSeparatorWatcher(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        if(!formatting){
            formatting = true;

            // Everything but digits is dropped, including old commas and any decimal point.
            // "1,2345" becomes "12345".
            String cleanString = s.toString().replaceAll("[^\\d]", "");
            // When no digits remain, the text is left as typed and the flag is cleared before
            // returning.
            if(cleanString == null || cleanString.equals("")){
                formatting = false;
                return;
            }

            // Parsing as a double lets digit strings longer than the int range still be formatted.
            double parsed = Double.parseDouble(cleanString);
            NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
            ((DecimalFormat) formatter).applyPattern("###,###");
            // This replace calls afterTextChanged again; because formatting is still true, that
            // nested call does nothing.
            s.replace(0, s.length(), formatter.format(parsed));

            formatting = false;
        }
    }
}
