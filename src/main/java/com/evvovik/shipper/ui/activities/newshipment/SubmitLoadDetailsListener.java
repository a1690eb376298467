/*
 * Checks the load details form on submit. Material, packaging and weight must be filled in that
 * order, and then the weight must not exceed activity.maxWeight. The first failure focuses its
 * field and scrolls to it. On success it copies the truck type id and the text inputs into
 * activity fields and collapses the load section with a dark grey header. It then posts message 2
 * so the handler opens scheduling and sets currentStep to 2.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import android.support.v7.DialogUtils;
import android.support.v7.TruckType;
import android.support.v7.Validator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evvovik.shipper.R;
import com.evvovik.shipper.widgets.TypeFaceEditText;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;

class SubmitLoadDetailsListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    final TypeFaceEditText materialInput;
    final TypeFaceEditText packageTypeInput;
    final TypeFaceEditText weightInput;
    final TypeFacedTextView materialLabel;
    final TypeFacedTextView packageTypeLabel;
    final TypeFacedTextView weightLabel;
    final TypeFaceEditText referenceInput;
    /**
     * Used only to hide the keyboard after a successful submit.
     */
    final TypeFacedButton submitButton;

    SubmitLoadDetailsListener(ActivityNewShipment activity, TypeFaceEditText materialInput, TypeFacedTextView materialLabel, TypeFaceEditText packageTypeInput, TypeFacedTextView packageTypeLabel, TypeFaceEditText weightInput, TypeFacedTextView weightLabel, TypeFaceEditText referenceInput, TypeFacedButton submitButton) {
        this.activity = activity;
        this.materialInput = materialInput;
        this.materialLabel = materialLabel;
        this.packageTypeInput = packageTypeInput;
        this.packageTypeLabel = packageTypeLabel;
        this.weightInput = weightInput;
        this.weightLabel = weightLabel;
        this.referenceInput = referenceInput;
        this.submitButton = submitButton;
    }

    @Override
    public void onClick(View view) {
        // Each Validator.validateRequired check is tied to its own label. On failure the field gets focus and the scroll
        // view moves to it.
        if(!Validator.validateRequired(materialInput, materialLabel, true)){
            materialInput.requestFocus();
            activity.mainScroll.scrollTo(0, materialInput.getBottom());
        }
        else if(!Validator.validateRequired(packageTypeInput, packageTypeLabel, true)){
            packageTypeInput.requestFocus();
            activity.mainScroll.scrollTo(0, packageTypeInput.getBottom());
        }
        else if(!Validator.validateRequired(weightInput, weightLabel, true)){
            weightInput.requestFocus();
            activity.mainScroll.scrollTo(0, weightInput.getBottom());
        } else if(Integer.parseInt(weightInput.getText().toString().replace(",","")) > activity.maxWeight){
            weightInput.requestFocus();
            activity.mainScroll.scrollTo(0, weightInput.getBottom());
            Toast.makeText(activity, activity.getResources().getString(R.string.msgWeightExceed), Toast.LENGTH_SHORT).show();
        } else{
            int truckTypeIndex = activity.truckTypeSpinner.getSelectedItemPosition();
            // The spinner position is used as an index into truckTypes, so both must list the same
            // items in the same order.
            TruckType type = activity.truckTypes.get(truckTypeIndex);
            activity.truckTypeId = type.getId();
            activity.loadMaterialType = materialInput.getText().toString();
            activity.packagingType = packageTypeInput.getText().toString();
            activity.referenceId = referenceInput.getText().toString();
            // Stored without grouping commas, for example "12500".
            activity.weight = weightInput.getText().toString().replace(",","");
            Log.d(activity.logTag, "LOAD DETAILS: \n truck type = " + activity.truckTypeId + "\nload material = " + activity.loadMaterialType + "\npackage type = " + activity.packagingType + "\nreference = " + activity.referenceId + "\nweight = " + activity.weight);
            activity.loadSeparator.setVisibility(View.VISIBLE);
            activity.loadDetailsLayout.setVisibility(View.GONE);

            // Dark grey sets this header apart from the white of steps not yet reached and the
            // black of the open step.
            activity.loadHeader.setBackgroundResource(R.color.app_dark_gray);
            activity.loadHeaderLabel.setTextColor(activity.getResources().getColor(R.color.white));

            // 2: move on to the scheduling step
            activity.handler.sendMessage(Message.obtain(activity.handler, 2));
            // sendMessage only queues message 2, so the step switch runs after this click returns,
            // not before the keyboard is hidden.
            DialogUtils.hideKeyboard(activity, submitButton);

        }
    }
}
