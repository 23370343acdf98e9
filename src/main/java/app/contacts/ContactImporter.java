/*
 * Loads one device contact into a ContactDetails and emits it to an RxJava Single subscriber. call
 * first reads the row at contactUri to get the contact id and display name. If an id was found, it
 * then queries the contacts data tables for that id in turn for the structured name, phone, email,
 * postal address and birthday, and each query fills fields on the same ContactDetails. A lookup is
 * skipped when ContactsHelper returns a null ContentResolver, and a query with no matching rows
 * leaves its fields at their starting values.
 */
package app.contacts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import rx.Single;
import rx.SingleSubscriber;

import app.account.data.CursorUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Each call runs all the queries again; nothing is kept between calls except the source and Uri.
 */
public final class ContactImporter<T> implements Single.OnSubscribe<ContactsHelper.ContactDetails> {

    @NonNull
    public final ContactsHelper contactSource;

    @NonNull
    public final Uri contactUri;

    public ContactImporter(ContactsHelper source, Uri uri) {
        contactSource = source;
        contactUri = uri;
    }

    @Override
    public void call(SingleSubscriber<? super ContactsHelper.ContactDetails> subscriber) {
        // Starts empty (no id, blank names); the fields are filled in below.
        ContactsHelper.ContactDetails contactImport = new ContactsHelper.ContactDetails(null, "", "", null, null, null, null, null, null);

        ContentResolver resolver;
        Cursor cursor;

        // The resolver is fetched again before every query block, and each block checks it for
        // null on its own.
        resolver = this.contactSource.getContentResolver();
        if (resolver != null) {
            cursor = resolver.query(this.contactUri, null, null, null, null);
            // Only the first row is read. A Uri that matches no rows leaves the id null, and then
            // every detail query below is skipped.
            if (cursor.moveToFirst()) {
                contactImport.setId(this.contactSource.getColumnString(cursor, "_id"));
                contactImport.setFirstName(this.contactSource.getColumnString(cursor, "display_name"));
            }

            cursor.close();
        }

        String contactId = contactImport.getId();
        String query;
        String[] selectionArgs;
        String selectionParam;
        if (contactId != null) {
            // Structured name
            resolver = this.contactSource.getContentResolver();
            if (resolver != null) {
                // The id clause from ContactsHelper is combined with a StructuredName mimetype
                // filter and a check that the given (data2) or family (data3) name exists. A
                // matching row's given name replaces the display name stored as the first name
                // above.
                StringBuilder builder = new StringBuilder();
                builder.append(this.contactSource.contactIdSelection(contactId));
                builder.append(' ');
                builder.append(" AND mimetype = ?");
                builder.append(" AND");
                builder.append(" (");
                builder.append(" data2 IS NOT NULL");
                builder.append(" OR ");
                builder.append(" data3 IS NOT NULL");
                builder.append(" )");
                query = builder.toString();

                selectionArgs = new String[]{"vnd.android.cursor.item/name"};
                cursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"data2", "data3"}, query, selectionArgs, null);
                this.contactSource.logCursor("Name", cursor);
                if (cursor.moveToFirst()) {
                    contactImport.setFirstName(this.contactSource.getColumnString(cursor, "data2"));
                    contactImport.setLastName(this.contactSource.getColumnString(cursor, "data3"));
                }

                cursor.close();
            }

            // Phone: mobile first, then main, then home
            resolver = this.contactSource.getContentResolver();
            if (resolver != null) {
                // Keeps only rows that have a number (data1) and a phone type of 2, 12 or 1.
                StringBuilder builder = new StringBuilder();
                builder.append(this.contactSource.contactIdSelection(contactId));
                builder.append(' ');
                builder.append("AND data1 IS NOT NULL ");
                builder.append("AND ");
                builder.append("(");
                builder.append("data2 = 2 ");
                builder.append("OR ");
                builder.append("data2 = 12 ");
                builder.append("OR ");
                builder.append("data2 = 1 ");
                builder.append(")");
                query = builder.toString();

                // The CASE ranks type 2 as 1, type 12 as 2 and the rest as 3, and ties fall back
                // to data2. For a contact with a home (1) and a mobile (2) number, the mobile row
                // sorts first and becomes phoneMobile.
                selectionParam = "CASE data2  WHEN 2 THEN 1 WHEN 12 THEN 2 ELSE 3 END, data2 ASC";
                cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1", "data2"}, query, null, selectionParam);
                this.contactSource.logCursor("Phone", cursor);
                if (cursor.moveToFirst()) {
                    contactImport.setPhoneMobile(this.contactSource.getColumnString(cursor, "data1"));
                }

                cursor.close();
            }

            resolver = this.contactSource.getContentResolver();
            if (resolver != null) {
                // Rows with an address are sorted by type ascending, so the row with the lowest
                // type value is the one used.
                selectionParam = this.contactSource.contactIdSelection(contactId) + " AND data1 IS NOT NULL";
                cursor = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, new String[]{"data1", "data2"}, selectionParam, null, "data2 ASC");
                this.contactSource.logCursor("Email", cursor);
                if (cursor.moveToFirst()) {
                    contactImport.setEmail(this.contactSource.getColumnString(cursor, "data1"));
                }

                cursor.close();
            }

            // Postal address: skip work addresses, stop at the home address
            resolver = this.contactSource.getContentResolver();
            if (resolver != null) {
                // Rows of type 2 are excluded and the rest are sorted by type ascending.
                selectionParam = this.contactSource.contactIdSelection(contactId) + " AND data2 != 2";
                cursor = resolver.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, new String[]{"data4", "data7", "data9", "data2"}, selectionParam, null, "data2 ASC");
                this.contactSource.logCursor("Postal", cursor);

                // Street, city and zip are overwritten on each row read. For rows of types 0, 1
                // and 3, the type 0 row fills the fields, then the type 1 row overwrites them and
                // ends the loop. With no type 1 row, the last row read is kept.
                while (cursor.moveToNext()) {
                    contactImport.setStreetName(this.contactSource.getColumnString(cursor, "data4"));
                    contactImport.setCity(this.contactSource.getColumnString(cursor, "data7"));
                    contactImport.setZipCode(this.contactSource.getColumnString(cursor, "data9"));
                    boolean endOfSearch = cursor.getInt(cursor.getColumnIndex("data2")) == 1;

                    if (endOfSearch) {
                        break;
                    }
                }

                cursor.close();
            }

            resolver = this.contactSource.getContentResolver();
            if (resolver != null) {
                // Type 3 of the contact_event mimetype selects the birthday event; only the first
                // matching row is used.
                query = this.contactSource.contactIdSelection(contactId) + ' ' + "AND mimetype = ? " + "AND data2 = 3 " + "AND data1 IS NOT NULL";

                selectionArgs = new String[]{"vnd.android.cursor.item/contact_event"};
                cursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"data1"}, query, selectionArgs, null);
                this.contactSource.logCursor("Birthday", cursor);
                if (cursor.moveToFirst()) {
                    String birthdayValue = this.contactSource.getColumnString(cursor, "data1");

                    // A value that does not parse with the yyyy-MM-dd pattern makes parse throw.
                    // The error is logged and birthday keeps its starting value.
                    if (birthdayValue.length() > 0) {
                        try {
                            contactImport.setBirthday(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(birthdayValue));
                        }
                        catch (Exception e) {
                            CursorUtils.logError("Import from contact, birthday parse failed for : " + birthdayValue);
                        }
                    }

                }

                cursor.close();
            }
        }


        CursorUtils.logBreadcrumb("Contact Details: " + contactImport);

        // Only onSuccess is called here, so the subscriber gets the details even when no contact
        // data was found.
        subscriber.onSuccess(contactImport);
    }


}
