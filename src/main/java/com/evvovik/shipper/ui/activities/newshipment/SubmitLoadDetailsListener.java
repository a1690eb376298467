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

/**
 * Validates the load details fields in order and stops at the first bad one. Only when all pass
 * does it save them and move on to scheduling.
 */
class SubmitLoadDetailsListener implements View.OnClickListener {
    final ActivityNewShipment shipment;

    final TypeFaceEditText materialInput;
    final TypeFaceEditText packageTypeInput;
    final TypeFaceEditText weightInput;
    final TypeFacedTextView materialLabel;
    final TypeFacedTextView packageTypeLabel;
    final TypeFacedTextView weightLabel;
    final TypeFaceEditText referenceInput;
    final TypeFacedButton submitButton;

    SubmitLoadDetailsListener(ActivityNewShipment shipment, TypeFaceEditText materialInput, TypeFacedTextView materialLabel, TypeFaceEditText packageTypeInput, TypeFacedTextView packageTypeLabel, TypeFaceEditText weightInput, TypeFacedTextView weightLabel, TypeFaceEditText referenceInput, TypeFacedButton submitButton) {
        this.shipment = shipment;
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
            shipment.mainScroll.scrollTo(0, materialInput.getBottom());
        }
        else if(!Validator.validateRequired(packageTypeInput, packageTypeLabel, true)){
            packageTypeInput.requestFocus();
            shipment.mainScroll.scrollTo(0, packageTypeInput.getBottom());
        }
        else if(!Validator.validateRequired(weightInput, weightLabel, true)){
            weightInput.requestFocus();
            shipment.mainScroll.scrollTo(0, weightInput.getBottom());
        } else if(Integer.parseInt(weightInput.getText().toString().replace(",","")) > shipment.timeoutMillis){
            weightInput.requestFocus();
            shipment.mainScroll.scrollTo(0, weightInput.getBottom());
            Toast.makeText(shipment, shipment.getResources().getString(R.string.msgWeightExceed), Toast.LENGTH_SHORT).show();
        } else{
            int truckTypeIndex = shipment.truckTypeSpinner.getSelectedItemPosition();
            // The spinner position indexes truckTypes directly, so both must keep the same order.
            TruckType type = shipment.truckTypes.get(truckTypeIndex);
            shipment.truckTypeId = type.getId();
            shipment.loadMaterialType = materialInput.getText().toString();
            shipment.packagingType = packageTypeInput.getText().toString();
            shipment.referenceId = referenceInput.getText().toString();
            // Weight is stored without separators. For example "12,500" is stored as "12500".
            shipment.weight = weightInput.getText().toString().replace(",","");
            Log.d(shipment.logTag, "LOAD DETAILS: \n truck type = " + shipment.truckTypeId + "\nload material = " + shipment.loadMaterialType + "\npackage type = " + shipment.packagingType + "\nreference = " + shipment.referenceId + "\nweight = " + shipment.weight);
            shipment.loadSeparator.setVisibility(View.VISIBLE);
            shipment.loadDetailsLayout.setVisibility(View.GONE);

            // The header stays dark to mark the step as done, not active.
            shipment.loadHeader.setBackgroundResource(R.color.app_dark_gray);
            shipment.loadHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.white));

            // 2: move on to the scheduling step
            shipment.handler.sendMessage(Message.obtain(shipment.handler, 2));
            DialogUtils.hideKeyboard(shipment, submitButton);

        }
    }
}
