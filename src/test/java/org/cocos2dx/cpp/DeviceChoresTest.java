/*
 * Exercises GGDeviceSDKCom's device chores inside an AppActivity launched by Robolectric: opening
 * a URL, copying and deleting files, moving native libraries to a versioned name, restarting the
 * app, the Android ID, orientation, the CPU ABI, PNG bytes, transaction ids and screen capture.
 * Each test reads what Robolectric records, such as started intents, scheduled alarms, preferences
 * and the window, and writeFile prepares input files.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.provider.Settings;

import com.tencent.ysdk.api.YSDKApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

public class DeviceChoresTest extends GameRun {
    @Test
    public void startUrlOpensTheUrl() {
        GGDeviceSDKCom.startURL("https://example.org/news");
        // Robolectric keeps each intent passed to startActivity, so the next one is the one
        // startURL sent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/news", intent.getDataString());
    }

    @Test
    public void fileChoresCopyAndDeleteNestedDirectories() throws Exception {
        // The copy goes into a copy folder that does not exist yet, so copyFile must create the
        // parent directories before the read below can succeed.
        File dir = new File(activity.getFilesDir(), "cache/a/b");
        File source = new File(dir, "one.txt");
        GGDeviceSDKCom.copyFile(writeFile(source, "one"), new File(dir, "copy/two.txt"));
        assertEquals("one", new String(Files.readAllBytes(new File(dir, "copy/two.txt").toPath())));
        assertTrue(GGDeviceSDKCom.deleteSingleFile(source.getPath()));
        // Deleting the top cache directory must remove the whole tree under it, including the copy
        // two levels down, as the next assertion proves.
        assertTrue(GGDeviceSDKCom.deleteFile(activity.getFilesDir() + "/cache"));
        assertFalse(new File(activity.getFilesDir(), "cache").exists());
    }

    @Test
    public void fileChoresAnswerFalseForWhatDoesNotExist() {
        String missing = activity.getFilesDir() + "/missing";
        // All three deletes answer false for a path that is not there, rather than throwing.
        assertFalse(GGDeviceSDKCom.deleteDirectory(missing));
        assertFalse(GGDeviceSDKCom.deleteFile(missing));
        assertFalse(GGDeviceSDKCom.deleteSingleFile(missing));
    }

    @Test
    public void saveApplicationSOVersionMovesTheLibrariesAndKeepsTheOldVersionOnChange() throws Exception {
        String files = activity.getFilesDir().getPath();
        writeFile(new File(files + "/templibs/arm64-v8a/libMyGame.so"), "v8");
        writeFile(new File(files + "/templibs/armeabi-v7a/libMyGame.so"), "v7");
        // Each ABI's templibs/<abi>/libMyGame.so moves to libs/<abi>/libMyGame<version>.so; for
        // "1" that is libMyGame1.so. The template is removed, and the native game gets
        // saveApplicationSOVersionOK.
        GGDeviceSDKCom.saveApplicationSOVersion("1");
        assertEquals("v8", new String(Files.readAllBytes(new File(files + "/libs/arm64-v8a/libMyGame1.so").toPath())));
        assertTrue(new File(files + "/libs/armeabi-v7a/libMyGame1.so").exists());
        assertFalse(new File(files + "/templibs/arm64-v8a/libMyGame.so").exists());
        assertEquals("[saveApplicationSOVersionOK()]", game().toString());

        GGDeviceSDKCom.saveApplicationSOVersion("2");
        // Saving "2" twice must not overwrite version_old with "2": after 1, 2 and 2 the
        // preferences hold version 2 and version_old 1, so the old value changes only when the
        // version does.
        GGDeviceSDKCom.saveApplicationSOVersion("2");
        SharedPreferences pref = activity.getSharedPreferences("ggVersion", Context.MODE_PRIVATE);
        assertEquals("2", pref.getString("version", null));
        assertEquals("1", pref.getString("version_old", null));
    }

    @Test
    public void restartSetsAnAlarmForTheLauncherActivityAndEndsTheProcess() throws Exception {
        // The manager turns System.exit into a SecurityException that carries the status. The
        // empty checkPermission lets every other check pass, including the
        // setSecurityManager(null) in finally, which would otherwise be refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            GGDeviceSDKCom.doRestratApplication();
            fail("the process was not ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm must fire 3000 ms after now, read from the same Robolectric clock that the
        // restart code sees, so exact equality holds.
        assertEquals(ShadowSystem.currentTimeMillis() + 3000, alarm.triggerAtTime);
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        // The restart intent names the launcher activity, and the current activity is asked to
        // finish before the exit.
        assertEquals("org.cocos2dx.cpp.AppActivity", restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void macAddressIsMadeFromTheAndroidId() {
        // With no ANDROID_ID set the address is just "yk"; after setting "a1b2" it is "yk"
        // followed by the ID, "yka1b2".
        assertEquals("yk", GGDeviceSDKCom.getLocalMacAddress());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", GGDeviceSDKCom.getAndroidID());
        assertEquals("yka1b2", GGDeviceSDKCom.getLocalMacAddress());
    }

    @Test
    public void orientationFollowsTheThreeChoices() {
        // 0 gives landscape, 1 portrait, and any other value, 5 here, full sensor.
        GGDeviceSDKCom.select_landscape_protrait(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        GGDeviceSDKCom.select_landscape_protrait(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        GGDeviceSDKCom.select_landscape_protrait(5);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
    }

    @Test
    public void cpuAbiIsTheMachines() {
        // Robolectric runs on the host JVM, so the ABI follows os.arch: aarch64 maps to arm64-v8a,
        // anything else to x86.
        String expected = System.getProperty("os.arch").equals("aarch64") ? "arm64-v8a" : "x86";
        assertEquals(expected, GGDeviceSDKCom.getCPUABI());
    }

    @Test
    public void bitmapBytesAndTransactionIds() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The PNG signature starts with byte 0x89 and then "PNG". With true as the second
        // argument, the source bitmap must come back recycled.
        byte[] png = GGDeviceSDKCom.bmpToByteArray(bitmap, true);
        assertEquals((byte) 0x89, png[0]);
        assertEquals("PNG", new String(png, 1, 3));
        assertTrue(bitmap.isRecycled());
        // A transaction id is the type followed by digits; a null type gives digits alone.
        assertTrue(GGDeviceSDKCom.buildTransaction("img").matches("img\\d+"));
        assertTrue(GGDeviceSDKCom.buildTransaction(null).matches("\\d+"));
    }

    @Test
    public void screenCapturerGivesTheWindowLessTheStatusBar() {
        // Init registers this capturer with YSDKApi. The shot must span the display width and the
        // display height less frame.top, the part taken by the status bar.
        Bitmap shot = YSDKApi.screenCapturer.caputureImage();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, shot.getWidth());
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels - frame.top, shot.getHeight());
    }

    /**
     * Creates any missing parent directories, writes the text in the platform charset, and returns
     * the file so it can be passed straight into copyFile.
     */
    static File writeFile(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }
}
