/*
 * Decides whether the app runs on an emulator by two independent checks: known build property
 * values, and the presence of files that emulator images ship with. detectEmulator joins them with
 * a short-circuit OR, so the file system is only probed when no build property matched. Both
 * checks read static state only (Build fields and fixed paths), keep no state of their own and can
 * be called at any time.
 */
package ir.dorravo.internal.utils

import android.os.Build
import java.io.File
import java.util.Locale

internal object EmulatorDetector {
    /**
     * Entries with a leading slash name device sockets and system apps. Entries without one are
     * resolved by File against the process working directory.
     */
    private val EMULATOR_FILES_PATHS = arrayOf(
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd",
            "/dev/socket/qemud",
            "/dev/qemu_pipe",

            "ueventd.android_x86.rc",
            "x86.prop",
            "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc",
            "fstab.ttVM_x86",
            "fstab.vbox86",
            "init.vbox86.rc",
            "ueventd.vbox86.rc",

            "fstab.andy",
            "ueventd.andy.rc",

            "fstab.nox",
            "init.nox.rc",
            "ueventd.nox.rc",

            "/system/app/IME/IME.apk",
            "/system/app/AmazeFileManager/AmazeFileManager.apk",
            "/system/app/Launcher/launcher_3.6.1_en_signed.apk",
            "/system/app/Launcher/lib/x86/libmaa.so"
    )

    fun detectEmulator(): Boolean {
        return (checkEmulatorBuildOptions() || checkEmulatorFiles())
    }

    // Matches build properties that emulator images are known to report.
    private fun checkEmulatorBuildOptions(): Boolean {
        // Because && binds tighter than ||, the first six conditions form one group that must all
        // hold together, while every later line matches on its own. The Xiaomi exclusion applies
        // only to the QC_Reference_Phone board test, and the generic test needs both BRAND and
        // DEVICE. Lowercasing before the nox checks makes them case-insensitive, so a BOARD of
        // "NoxBoard" matches.
        return (Build.FINGERPRINT.startsWith("google/sdk_gphone_")
                && Build.FINGERPRINT.endsWith(":user/release-keys")
                && Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND == "google"
                && Build.MODEL.startsWith("sdk_gphone_")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || "QC_Reference_Phone" == Build.BOARD &&
                !"Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HOST == "Build2"
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT

                || Build.FINGERPRINT.startsWith("generic")
                || Build.MODEL.lowercase(Locale.getDefault()).contains("droid4x")
                || Build.HARDWARE == "goldfish"
                || Build.HARDWARE == "vbox86"
                || Build.PRODUCT == "sdk"
                || Build.PRODUCT == "google_sdk"
                || Build.PRODUCT == "sdk_x86"
                || Build.PRODUCT == "vbox86p"
                || Build.BOARD.lowercase(Locale.getDefault()).contains("nox")
                || Build.BOOTLOADER.lowercase(Locale.getDefault()).contains("nox")
                || Build.HARDWARE.lowercase(Locale.getDefault()).contains("nox")
                || Build.PRODUCT.lowercase(Locale.getDefault()).contains("nox")

                )
    }

    private fun checkEmulatorFiles(): Boolean {
        return EMULATOR_FILES_PATHS.any {
            try {
                File(it).exists()
            } catch (e: Exception) {
                // A path that cannot be checked counts as absent.
                false
            }
        }
    }
}
