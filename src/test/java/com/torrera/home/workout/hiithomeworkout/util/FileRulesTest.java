/*
 * Reads a temporary text file and a bundled asset through the app's readers. It also checks that
 * scaling dp to pixels matches Math.round of the dp times the screen density.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.FileAndPatternUtils;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextResourceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reading files and assets, and sizing in pixels. */
@RunWith(RobolectricTestRunner.class)
public class FileRulesTest {

    /**
     * TemporaryFolder makes a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void filesAndAssetsAreReadToTheirEnd() throws Exception {
        File file = folder.newFile("notes.txt");
        Files.write(file.toPath(), "plank\nsquat\n".getBytes(StandardCharsets.UTF_8));
        // The newlines are dropped: "plank\nsquat\n" reads back as "planksquat", with the lines
        // joined by nothing.
        assertEquals("planksquat", new FileAndPatternUtils().readFileText(file.getPath()));

        Context context = RuntimeEnvironment.getApplication();
        // Only the start of plans.json is checked, so the asset's later content can change freely.
        assertTrue(new TextResourceUtils().readAsset(context, "plans.json").startsWith("{\"exercises\": {"));
    }

    @Test
    public void dpBecomeRoundedPixels() {
        Context context = RuntimeEnvironment.getApplication();
        float density = context.getResources().getDisplayMetrics().density;
        // For example, density 2.625 gives 26.25, which rounds to 26, and density 1 gives 10.
        assertEquals(Math.round(10 * density), FitnessMath.INSTANCE.scaleToPixels(10, context));
    }
}
