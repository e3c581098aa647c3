/*
 * Robolectric tests of the Login and Register activities against the app's SQLite DatabaseHelper.
 * Register is reached through Login's button and filled field by field, and the register table is
 * read back to check what was stored and what validation refused. logIn joins the toast with the
 * class of any started activity, so one string checks both the message and the navigation. Each
 * helper builds fresh activities, so every call starts from empty fields.
 */
package ixnevan.myclg.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import ixnevan.myclg.activity.MainActivity;
import sgdtp.myclg.R;

public class LoginTest extends AppTestBase {

    /**
     * setup() runs the whole start-up lifecycle, so the views exist and the click listeners are
     * bound before the test touches them.
     */
    private static Login startLogin() {
        return Robolectric.buildActivity(Login.class).setup().get();
    }

    /**
     * The text is set directly, with no key events, so the checks run only when a button is
     * clicked.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens Register from Login's button and fills its fields in the layout's order. */
    private static Register register(String fname, String lname, String pass, String enroll, String phone) {
        Login login = startLogin();
        login.findViewById(R.id.btnregi).performClick();
        // The intent recorded for Login's register click is taken off the queue and passed on, so
        // Register starts as it would on a device.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(Register.class.getName(), intent.getComponent().getClassName());
        Register register = Robolectric.buildActivity(Register.class, intent).setup().get();
        type(register, R.id.txtfname, fname);
        type(register, R.id.txtlname, lname);
        type(register, R.id.txtpass, pass);
        type(register, R.id.txtenroll, enroll);
        type(register, R.id.txtphone, phone);
        // Clicking btnreg runs Register's validation and its insert into the database.
        register.findViewById(R.id.btnreg).performClick();
        return register;
    }

    /**
     * Each call opens a fresh DatabaseHelper; columns come back in the order FirstName 0, LastName
     * 1, Password 2, Enrollment 3, Phone 4, and the tests read them by those indexes.
     */
    private static Cursor users(android.content.Context context) {
        return new DatabaseHelper(context).getReadableDatabase().rawQuery("SELECT FirstName, LastName, Password, Enrollment, Phone FROM register", null);
    }

    private static String logIn(String enroll, String pass) {
        Login login = startLogin();
        type(login, R.id.txtEnroll, enroll);
        type(login, R.id.txtPass, pass);
        login.findViewById(R.id.btnLogin).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        // A successful login gives, for example, "Welcome to Example College ->
        // ixnevan.myclg.activity.MainActivity"; a refused one gives the toast alone, such as
        // "Invalid Enrollment or Password".
        return toast() + (next == null ? "" : " -> " + next.getComponent().getClassName());
    }

    @Test
    public void launcherShowsTheLoginScreen() {
        Login login = startLogin();
        // All six inputs and buttons must be visible on launch.
        for (int id : new int[]{R.id.txtEnroll, R.id.txtPass, R.id.btnLogin, R.id.btnregi, R.id.btnfb, R.id.btnweb}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
        assertEquals("Login", ((Button) login.findViewById(R.id.btnLogin)).getText().toString());
        assertEquals("Register", ((Button) login.findViewById(R.id.btnregi)).getText().toString());
    }

    @Test
    public void registerStoresTheUser() {
        Register register = register("Asha", "Patel", "secret", "EN1001", "5550100");
        assertEquals("register successfully", toast());
        Cursor cursor = users(register);
        // Exactly one row must exist, so one click of register stores one user.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Asha Patel EN1001 5550100", cursor.getString(0) + " " + cursor.getString(1) + " "
                + cursor.getString(3) + " " + cursor.getString(4));
        // The stored password column must not contain the typed "secret"; the message names what
        // failed.
        assertFalse("password kept in plain text", cursor.getString(2).contains("secret"));
    }

    @Test
    public void registerWithAnEmptyFieldFails() {
        // Only the phone field is empty, so only that field carries an error, the enrollment field
        // has none, and no row is inserted.
        Register register = register("Asha", "Patel", "secret", "EN1001", "");
        assertEquals("Signup has Failed", toast());
        assertEquals("Please Enter Phone No.", ((EditText) register.findViewById(R.id.txtphone)).getError().toString());
        assertNull(((EditText) register.findViewById(R.id.txtenroll)).getError());
        assertEquals(0, users(register).getCount());
    }

    @Test
    public void registeredUserLogsIn() {
        register("Asha", "Patel", "secret", "EN1001", "5550100");
        // The user is registered first in the same test, because login looks up the enrollment and
        // password stored by Register.
        assertEquals("Welcome to Example College -> " + MainActivity.class.getName(), logIn("EN1001", "secret"));
    }

    @Test
    public void loginRefusesWrongAndEmptyFields() {
        register("Asha", "Patel", "secret", "EN1001", "5550100");
        // Three separate logins: a wrong password, an empty enrollment and an empty password. Each
        // yields its toast with no " -> " part, so none of them opens MainActivity.
        assertEquals("Invalid Enrollment or Password", logIn("EN1001", "wrong"));
        assertEquals("Please enter Your Enrollment No.", logIn("", "secret"));
        assertEquals("Please enter Your Password.", logIn("EN1001", ""));
    }

    @Test
    public void facebookAndWebsiteButtonsOpenTheBrowser() {
        Login login = startLogin();
        login.findViewById(R.id.btnfb).performClick();
        // Each getNextStartedActivity call takes the intent queued by the click just before it, so
        // the facebook and web variables hold different intents.
        Intent facebook = shadowOf(login).getNextStartedActivity();
        login.findViewById(R.id.btnweb).performClick();
        Intent web = shadowOf(login).getNextStartedActivity();
        assertNotNull(facebook);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/examplecollege/?ref=br_rs", facebook.getDataString());
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://college.example/", web.getDataString());
    }
}
