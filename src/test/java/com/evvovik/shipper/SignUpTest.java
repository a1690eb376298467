/*
 * Opens the register screen from the splash form's sign-up link, fills every field through fill,
 * and submits. It then checks either the account the backend stored in its users array or how the
 * form marks wrong fields. A good form leads to a message screen whose close returns to the
 * splash. Bad input is rejected on the device before any request, while a taken email and an
 * unreachable server are rejected with toasts.
 */
package com.evvovik.shipper;

import static com.evvovik.shipper.SignInTest.assertStays;
import static com.evvovik.shipper.SignInTest.click;
import static com.evvovik.shipper.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvovik.shipper.widgets.TypeFaceEditText;
import com.google.gson.JsonElement;

import org.junit.Test;

import server.StubServers;

/**
 * Signing up from the splash form's link.
 */
public class SignUpTest extends AppTest
{
	private static void fill(ActivityRegister register, String firstName, String email, String phone)
	{
		type(register, R.id.txtFirstName, firstName);
		type(register, R.id.txtLastName, "Lee");
		type(register, R.id.txtCompanyName, "Lee Freight");
		type(register, R.id.txtEmail, email);
		type(register, R.id.txtPhone, phone);
		// The password contains a space and is later compared verbatim with the stored one.
		type(register, R.id.txtPassword, "pass word");
		click(register, R.id.btnSubmit);
	}
	
	private static ActivityRegister openRegister()
	{
		ActivitySplash splash = SignInTest.splashForm();
		click(splash, R.id.txtSignUp);
		return next(splash, ActivityRegister.class);
	}
	
	private static void assertMarked(ActivityRegister register, int field, int label, String hint)
	{
		TypeFaceEditText input = (TypeFaceEditText) register.findViewById(field);
		// A null hint is read as "", so an empty expected hint means the field shows no error.
		assertEquals(hint, input.getHint() == null ? "" : input.getHint().toString());
		assertEquals(!hint.isEmpty(), input.isShowingError());
		// The label is expected in labelsDark when the field is fine and in input_error_red when
		// it has an error.
		int color = register.getResources().getColor(hint.isEmpty() ? R.color.labelsDark : R.color.input_error_red);
		assertEquals(color, ((TextView) register.findViewById(label)).getCurrentTextColor());
	}
	
	private static JsonElement account(String email)
	{
		// Linear search by email through the backend's users. It returns null when no account
		// matches.
		for(JsonElement user : StubServers.backend.state.getAsJsonArray("users"))
		{
			if(user.getAsJsonObject().get("email").getAsString().equals(email))
			{
				return user;
			}
		}
		return null;
	}
	
	@Test
	public void goodFormOpensMessageWhoseCloseReturnsToSplash()
	{
		ActivityRegister register = openRegister();
		// The padded name is stored trimmed, as "Ann".
		fill(register, " Ann ", "ann@lee-freight.com", "3125550100");
		ActivityMessage message = next(register, ActivityMessage.class);
		assertEquals("Ann", account("ann@lee-freight.com").getAsJsonObject().get("firstname").getAsString());
		assertEquals("pass word", account("ann@lee-freight.com").getAsJsonObject().get("password").getAsString());
		
		click(message, R.id.btnClose);
		assertTrue(message.isFinishing());
		// Closing the message finishes the register screen too, and leaves the splash, not
		// finishing, on top of activityStack.
		assertTrue(register.isFinishing());
		assertTrue(EvvovikShipperApplication.activityStack.peek() instanceof ActivitySplash);
		assertFalse(EvvovikShipperApplication.activityStack.peek().isFinishing());
	}
	
	@Test
	public void formErrorsMarkEveryWrongFieldThenServerRefusalsShowMessages() throws Exception
	{
		ActivityRegister register = openRegister();
		fill(register, "", "ann@example", "312-555-0100");
		waitForToast(register.getString(R.string.msgFormContainsError));
		assertMarked(register, R.id.txtFirstName, R.id.lblFirstName, "Field is required.");
		assertMarked(register, R.id.txtEmail, R.id.lblEmail, "Please enter a valid email address.");
		assertMarked(register, R.id.txtPhone, R.id.lblPhone, "You must enter 10 digits phone number.");
		assertMarked(register, R.id.txtLastName, R.id.lblLastName, "");
		// An email that fails validation is cleared from its field.
		assertEquals("", ((TextView) register.findViewById(R.id.txtEmail)).getText().toString());
		// The user count is unchanged, so the invalid form sent nothing to the backend.
		assertEquals(3, StubServers.backend.state.getAsJsonArray("users").size());
		
		// Corrected fields lose their marks; the taken email is the server's to refuse.
		fill(register, "Ann", SHIPPER, "3125550100");
		waitForToast("The email " + SHIPPER + " is already registered.");
		assertStays(register);
		assertMarked(register, R.id.txtFirstName, R.id.lblFirstName, "");
		assertMarked(register, R.id.txtEmail, R.id.lblEmail, "");
		assertMarked(register, R.id.txtPhone, R.id.lblPhone, "");
		
		SignInTest.unreachable();
		fill(register, "Ann", "ann@lee-freight.com", "3125550100");
		waitForToast(register.getString(R.string.msgSignupError));
		assertStays(register);
	}
}
