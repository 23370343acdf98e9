package app.coach.signup;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.base3.SystemUiActivity;
import app.contacts.ContactsHelper;

/**
 * The coach's "add client" screen, opened by Navigator.openCoachSignup, optionally prefilled from a
 * phone contact (extra_contact_details). The same screen stands fuller as AddElriTecActivity (its
 * stepper, AddElriTecPresenter and CoachSignupStep), which is not in the build yet; until it is, this
 * host shows the contact it was opened with. Join the two when that chain comes in.
 */
public class CoachSignupActivity extends SystemUiActivity {

    public static final String EXTRA_CONTACT_DETAILS = "extra_contact_details";

    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    /** The contact to prefill the new client from, or null when opened without one. */
    public ContactsHelper.ContactDetails getContactDetails() {
        return (ContactsHelper.ContactDetails) getIntent().getSerializableExtra(EXTRA_CONTACT_DETAILS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        ContactsHelper.ContactDetails contact = getContactDetails();
        if (contact != null) {
            addLine(content, contact.getFirstName());
            addLine(content, contact.getLastName());
            addLine(content, contact.getEmail());
            addLine(content, contact.getPhoneMobile());
            addLine(content, contact.getStreetName());
            addLine(content, contact.getZipCode());
            addLine(content, contact.getCity());
        }
        ScrollView root = new ScrollView(this);
        root.addView(content);
        setContentView(root);
    }

    private void addLine(LinearLayout content, String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        TextView line = new TextView(this);
        line.setText(text);
        content.addView(line);
    }
}
