package com.torrera.home.workout.hiithomeworkout.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

/** Intent helpers. */
public final class SystemUtils {
    public static final SystemUtils INSTANCE = new SystemUtils();

    private SystemUtils() {
    }

    /** An intent that opens the contact with the given id, or adds one with the given name. */
    public Intent createContactIntent(long contactId, String name) {
        if (contactId > 0) {
            return new Intent(Intent.ACTION_VIEW,
                    Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contactId)));
        }
        return new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                .putExtra(ContactsContract.Intents.Insert.NAME, name);
    }
}
