/*
 * Activates the Open Measurement SDK when the setting allows it, then, on the UI thread, reads the
 * bundled OM JavaScript resource into scriptContent. That text is then used by injectOmidScript
 * for HTML ads and by the native tracker's session context, while createPartner supplies the
 * partner identity both trackers pass to their contexts. Because the read runs later on the UI
 * thread, scriptContent is null until it finishes and remains null if opening or reading fails, so
 * every user must tolerate a missing script.
 */
package com.applovin.impl.sdk.omsdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.cache.SettingKey;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.ScriptInjector;
import com.iab.omid.library.applovin.adsession.Partner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Open Measurement SDK (OM SDK) Manager.
 */
public class OmidManager
{

    private final SdkCore  sdk;
    private final Context  appContext;
    /**
     * Written once by the activation runnable and read from other callers without synchronization.
     */
    private       String   scriptContent;

    public OmidManager(final SdkCore sdk)
    {
        this.sdk = sdk;
        this.appContext = sdk.getApplicationContext();
    }

    /**
     * Inject Open Measurement SDK script into ad HTML.
     *
     * @param adHtml ad HTML
     * @return same HTML with inserted JS
     */
    public String injectOmidScript(String adHtml)
    {
        try
        {
            // On any Throwable the HTML is returned unchanged, so the ad still renders, only
            // without the script.
            adHtml = ScriptInjector.injectScriptContentIntoHtml(scriptContent, adHtml);
        }
        catch (final Throwable th)
        {
            sdk.getLogger().error(StringDecoder.decode(""), StringDecoder.decode(""), th);
        }
        return adHtml;
    }

    /**
     * Activate Open Measurement SDK.
     */
    public void activateOmid()
    {
        // Activate the OM SDK.
        if (sdk.getSetting(SettingKey.OPEN_MEASUREMENT_ENABLED))
        {
            sdk.getLogger().info(StringDecoder.decode(""), StringDecoder.decode("") + getOmidVersion() + StringDecoder.decode(""));

            AppLovinSdkUtils.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Start time for the activation duration included in the following log line.
                    final long start = System.currentTimeMillis();

                    // Called inside the UI-thread runnable, after the setting check.
                    Omid.activate(appContext);
                    sdk.getLogger().info(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(isOmidActive() ? "" : "") + StringDecoder.decode("") + (System.currentTimeMillis() - start) + StringDecoder.decode(""));

                    // Read in the OM IS JS resource
                    final int resId = R.raw.omsdk_v_1_0;
                    final BufferedReader bufferedReader;
                    try
                    {
                        // If the resource cannot be opened, the runnable ends here and
                        // scriptContent stays null.
                        final InputStream resourceInputStream = appContext.getResources().openRawResource(resId);
                        bufferedReader = new BufferedReader(new InputStreamReader(resourceInputStream));
                    }
                    catch (final Throwable th)
                    {
                        sdk.getLogger().error(StringDecoder.decode(""), StringDecoder.decode(""), th);
                        return;
                    }

                    try
                    {
                        final StringBuilder outputStringBuilder = new StringBuilder();
                        String receiveString;
                        while ((receiveString = bufferedReader.readLine()) != null)
                        {
                            // readLine strips line terminators and nothing is added back, so the
                            // stored script is all lines joined with no separators.
                            outputStringBuilder.append(receiveString);
                        }

                        // Assigned only after the whole file has been read, so a partial read
                        // never becomes visible.
                        scriptContent = outputStringBuilder.toString();
                    }
                    catch (final Throwable th)
                    {
                        // Read errors go to the Android log rather than the SDK logger, and
                        // scriptContent keeps its earlier value.
                        Log.e(StringDecoder.decode(""), StringDecoder.decode(""), th);
                    }
                    finally
                    {
                        try
                        {
                            // Closing in finally also closes the underlying resource stream,
                            // whether or not the read succeeded.
                            bufferedReader.close();
                        }
                        catch (IOException e)
                        {
                            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                        }
                    }
                }
            });
        }
    }

    public boolean isOmidActive()
    {
        return Omid.isActive();
    }

    public String getOmidVersion()
    {
        return Omid.getVersion();
    }

    public Partner createPartner()
    {
        // The partner name comes from the SDK setting, and the version is the AppLovin SDK version
        // constant.
        return Partner.createPartner(sdk.getSetting(SettingKey.OPEN_MEASUREMENT_PARTNER_NAME), AppLovinSdk.VERSION);
    }

    @Nullable
    public String getScriptContent()
    {
        return scriptContent;
    }
}
