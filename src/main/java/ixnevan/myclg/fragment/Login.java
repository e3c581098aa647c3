/*
 * Shows the login screen, checks the typed enrollment number and password against the local
 * register table, and opens MainActivity when a row matches. onCreate opens one readable database
 * through DatabaseHelper and wires the login and register buttons. Each login click reuses that db
 * handle and the shared cursor field. browser1 and browser2 are public methods that take a View,
 * the form a click handler needs, and each opens a fixed web address with ACTION_VIEW.
 */
package ixnevan.myclg.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import ixnevan.myclg.activity.MainActivity;

import sgdtp.myclg.R;

public class Login extends AppCompatActivity {
    /**
     * Holds the result of the most recent login query; each click replaces it and closes it in the
     * same handler.
     */
    Cursor cursor;
    SQLiteOpenHelper openHelper;
    SQLiteDatabase db;
    Button _btnLogin, _btnregi, _btnfb, _btnweb;
    EditText _txtEnroll, _txtPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        openHelper = new DatabaseHelper(this);
        // Opened once here and kept in db for every later login click.
        db = openHelper.getReadableDatabase();
        _btnLogin = (Button) findViewById(R.id.btnLogin);
        _btnregi = (Button) findViewById(R.id.btnregi);
        _btnfb = (Button) findViewById(R.id.btnfb);
        _btnweb = (Button) findViewById(R.id.btnweb);
        _txtEnroll = (EditText) findViewById(R.id.txtEnroll);
        _txtPass = (EditText) findViewById(R.id.txtPass);
        _btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enroll = _txtEnroll.getText().toString();
                String pass = _txtPass.getText().toString();
                // The password goes through DatabaseHelper.hashPassword together with the
                // enrollment number, so the Password column is compared with that derived value,
                // not the typed text. Both values are bound as ? arguments.
                cursor = db.rawQuery("SELECT * FROM register WHERE Enrollment=? AND Password=? ", new String[]{enroll, DatabaseHelper.hashPassword(enroll, pass)});
                if (cursor != null) {
                    // The empty-field checks run after the query, so a blank field still queries
                    // but the user only sees the prompt. Because of trim(), an input of only
                    // spaces counts as empty.
                    if (_txtEnroll.getText().toString().trim().length() <= 0) {
                        Toast.makeText(getApplicationContext(), "Please enter Your Enrollment No.", Toast.LENGTH_LONG).show();
                    } else if (_txtPass.getText().toString().trim().length() <= 0) {
                        Toast.makeText(getApplicationContext(), "Please enter Your Password.", Toast.LENGTH_LONG).show();
                    } else if (cursor.getCount() > 0) {
                        {
                            // A count above zero means at least one row matched both columns; no
                            // column of the row is read.
                            cursor.moveToNext();
                            Toast.makeText(getApplicationContext(), "Welcome to Example College", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Login.this, MainActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Invalid Enrollment or Password", Toast.LENGTH_LONG).show();
                    }
                    // Reached after the whole if-chain, so the cursor is closed on every branch,
                    // including the empty-field prompts.
                    cursor.close();
                }
            }
        });
        _btnregi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Login.this, ixnevan.myclg.fragment.Register.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the college's social page in whatever app handles ACTION_VIEW for that link.
     */
    public void browser1(View view) {
        Intent browerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplecollege/?ref=br_rs"));
        startActivity(browerIntent);
    }

    public void browser2(View view) {
        // Opens the college website the same way, via ACTION_VIEW.
        Intent browerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://college.example/"));
        startActivity(browerIntent);
    }
}
