/*
 * A TimePickerDialog that adds nothing: its only constructor passes all five arguments unchanged
 * to the platform dialog.
 */
package com.evvovik.shipper.widgets;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * The time picker dialog TimePickerFragment shows.
 */
public class CustomTimePickerDialog extends TimePickerDialog
{
	public CustomTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView)
	{
		super(context, listener, hourOfDay, minute, is24HourView);
	}
}
