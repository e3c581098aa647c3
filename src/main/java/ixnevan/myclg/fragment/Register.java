/*
 * Activity that collects a first name, surname, password, enrollment number and phone number and
 * writes them as a row in the register table of a local SQLite database. A tap on the register
 * button opens a writable database and calls Register(). Register() copies the trimmed field text
 * into the instance fields via initialize and toasts success or failure. The click handler then
 * runs validate again and only then calls insertdata. validate reads the instance fields, so
 * initialize must run before it.
 */
package ixnevan.myclg.fragment;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import sgdtp.myclg.R;

public class Register extends AppCompatActivity {
    SQLiteOpenHelper openHelper;
    /**
     * Set on each button tap before insertdata runs; insertdata writes through it.
     */
    SQLiteDatabase db;
    Button _btnreg;
    EditText _txtfname;
    EditText _txtlname;
    EditText _txtpass;
    EditText _txtenroll;
    EditText _txtphone;
    /**
     * Trimmed copies filled by initialize; validate reads only these.
     */
    private String fname,lname,enroll,password,phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        // The helper is built with this activity as its context; the database itself is opened
        // only when getWritableDatabase is first called on a tap.
        openHelper=new DatabaseHelper(this);
        _btnreg = (Button) findViewById(R.id.btnreg);
        _txtfname=(EditText)findViewById(R.id.txtfname);
        _txtlname=(EditText)findViewById(R.id.txtlname);
        _txtpass=(EditText)findViewById(R.id.txtpass);
        _txtenroll=(EditText)findViewById(R.id.txtenroll);
        _txtphone=(EditText)findViewById(R.id.txtphone);
        _btnreg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The first getWritableDatabase call may create or upgrade the database before
                // returning it.
                db=openHelper.getWritableDatabase();
                String fname=_txtfname.getText().toString();
                String lname=_txtlname.getText().toString();
                String pass=_txtpass.getText().toString();
                String enroll=_txtenroll.getText().toString();
                String phone=_txtphone.getText().toString();
                // Register() fills the trimmed fields and shows the outcome toast, and validate()
                // on the next line depends on those fields, so this call must stay first. For
                // example, a password of only spaces trims to empty, fails validation and nothing
                // is inserted.
                Register();
                if (validate()) {
                    // Passes the untrimmed text read above, so any surrounding spaces are stored
                    // as typed.
                    insertdata(fname,lname,pass,enroll,phone);
                }
            }
    });
    }

    public void insertdata(String fname,String lname,String pass,String enroll,String phone)
    {
        ContentValues contentValues=new ContentValues();
        contentValues.put("FirstName",fname);
        contentValues.put("LastName",lname);
        // Only the value from DatabaseHelper.hashPassword, computed from the enrollment number and
        // password, is stored. A later check would need the same pair to reproduce it.
        contentValues.put("Password",DatabaseHelper.hashPassword(enroll,pass));
        contentValues.put("Enrollment",enroll);
        contentValues.put("Phone",phone);
        // The column keys above must match the columns of the register table.
        db.insert("register",null,contentValues);
    }


    public void Register(){
        initialize(); //initialize all the variables
        if (!validate()) {
            Toast.makeText(this, "Signup has Failed",Toast.LENGTH_SHORT).show();
        }else{
            onSignupSuccess();
        }
    }

    public void onSignupSuccess(){
        Toast.makeText(getApplicationContext(),"register successfully",Toast.LENGTH_LONG).show();
    }

    /**
     * Checks every field without stopping at the first failure, so each empty field shows its own
     * error at once. Enrollment also fails above 32 characters; for example, 33 characters after
     * trimming is rejected.
     */
    public boolean validate() {
        boolean valid = true;

        if (enroll.isEmpty() || enroll.length() > 32) {
            _txtenroll.setError("Please Enter valid Enrollment No.");
            valid = false;
        }
        if (password.isEmpty()) {
            _txtpass.setError("Please Enter Password");
            valid = false;
        }
        if (fname.isEmpty()) {
            _txtfname.setError("Please Enter Name");
            valid = false;
        }
        if (lname.isEmpty()) {
            _txtlname.setError("Please Enter Surname");
            valid = false;
        }
        if (phone.isEmpty()) {
            _txtphone.setError("Please Enter Phone No.");
            valid = false;
        }

        return valid;
    }


    /**
     * Must run before validate, whose fields are otherwise still null on the first call.
     */
    public void initialize() {
        enroll = _txtenroll.getText().toString().trim();
        password = _txtpass.getText().toString().trim();
        fname = _txtfname.getText().toString().trim();
        lname = _txtlname.getText().toString().trim();
        phone = _txtphone.getText().toString().trim();
    }

}
