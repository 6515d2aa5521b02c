/*
 * Builds share intents aimed at one explicit component and either starts a chooser for them or
 * checks whether the system can resolve them. Both paths go through a private setup step. That
 * step sets a data URI made from a decoded prefix plus a caller string, a decoded MIME type, a
 * text extra and a fixed class name. Every call copies its arguments into static fields, which
 * therefore hold only the latest call's values.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;

public final class ShareIntents {
    /**
     * Throws so the class cannot be instantiated, even by reflection.
     */
    private ShareIntents() {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    private static String action;
    private static String data;
    private static Intent intent;
    private static Intent shareIntent;
    private static String path;
    private static String textExtra;
    private static String targetAction;
    private static String targetData;
    private static Intent triedIntent;
    private static Intent intentToSet;
    private static String pathHint;
    private static String textValue;

    public static boolean canResolveDefault(String action, String data) {
        return canResolveIntent(action, data, new Intent(StringDecoder.decode("")));
    }

    public static boolean shareWithChooser(String path, String textExtra) {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), "");

            // Any exception from building or starting the chooser is caught and reported as false.
            sendChooser(intent, path, textExtra);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void setupIntent(Intent intent, String data, String textExtra) {
        intentToSet = intent;
        pathHint = data;
        textValue = textExtra;

        intent.setDataAndType(Uri.parse(StringDecoder.decode("") + pathHint), StringDecoder.decode(""));
        intentToSet.putExtra(StringDecoder.decode(""), textValue);
        intentToSet.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private static void startChooser(Intent intent, String data, String textExtra) {
        shareIntent = intent;
        path = data;
        ShareIntents.textExtra = textExtra;

        // The caller's path is appended to a decoded prefix to form the data URI.
        intent.setDataAndType(Uri.parse(StringDecoder.decode("") + path), StringDecoder.decode(""));
        shareIntent.putExtra(StringDecoder.decode(""), ShareIntents.textExtra);
        shareIntent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
        MyApp.instance.startActivity(Intent.createChooser(shareIntent, ""));
    }

    public static boolean canResolveIntent(String action, String data, Intent intent) {
        targetAction = action;
        targetData = data;
        triedIntent = intent;
        triedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        triedIntent.putExtra(StringDecoder.decode(""), "");
        // Argument order shifts here: action becomes the string appended to the URI and data
        // becomes the text extra.
        configureIntent(triedIntent, targetAction, targetData);

        // MATCH_DEFAULT_ONLY limits matches to activities accepting the default category; a null
        // result means nothing can handle the intent, giving false.
        ResolveInfo ri = MyApp.instance.getPackageManager().resolveActivity(triedIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return ri != null;
    }

    private static void sendChooser(Intent intent, String data, String textExtra) {
        startChooser(intent, data, textExtra);
    }

    private static void configureIntent(Intent intent, String data, String textExtra) {
        setupIntent(intent, data, textExtra);
    }
}
