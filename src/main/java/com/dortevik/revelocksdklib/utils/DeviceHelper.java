/*
 * Gathers device and app facts (requested permissions, entries of a colon-separated secure
 * setting, file lengths and digests, CPU count) and offers static helpers: a 15-digit Luhn-style
 * check, hex encoding, float rounding, regex replacement and a BigInteger xor-multiply-mod hash.
 * Setting keys, regex patterns, the digest algorithm name and the hash constants all come from
 * NativeReporter.a lookups by number. getEntriesFor builds on getEnabledSettingEntries, which
 * reads the string setting only when getSecureInt returns 1. hashFile relies on toHex for its
 * output, and instances hold no state.
 */
package com.dortevik.revelocksdklib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import strings.NativeReporter;

/**
 * Device helper utility to gather various information about the system.
 */
@Injectable
public class DeviceHelper {

    /**
     * Check if a package requests a permission.
     */
    public boolean hasPermission(Context context, String permission) {
        // Any exception, such as the package not being found, leaves the result false, and a null
        // requestedPermissions array also gives false.
        boolean hasPermission = false;
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager
                    .GET_PERMISSIONS);
            String[] permissions = pi.requestedPermissions;

            if (permissions != null) {
                for (String perm : permissions) {
                    if (perm.equals(permission)) {
                        hasPermission = true;
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return hasPermission;
    }

    public String[] getEnabledSettingEntries(Context context) {

        ArrayList<String> separated = new ArrayList<String>();
        // Any value other than 1, including the 0 returned for a missing setting, yields an empty
        // array, as does a null string setting.
        if (getSecureInt(context) == 1) {
            String st = Settings.Secure.getString(context.getContentResolver(), NativeReporter.a(629));
            if (st != null) {
                // Splitting on ':' turns a value like "x:y" into the two entries "x" and "y".
                TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter
                        (':');
                splitter.setString(st);
                while (splitter.hasNext()) {
                    separated.add(splitter.next());
                }
            }
        }
        return separated.toArray(new String[0]);
    }

    public String[] getEntriesFor(Context context, String fragment) {
        try {
            String[] entries = getEnabledSettingEntries(context);
            ArrayList<String> accessInfos = new ArrayList<String>();
            String[] separated;
            for (String entry : entries) {
                // Only the first piece of each split entry is compared, exactly and
                // case-sensitively, to fragment; any exception makes the whole method return an
                // empty array.
                separated = entry.split(NativeReporter.a(628));
                String packageName = separated[0];
                if (packageName.equals(fragment)) {
                    accessInfos.add(entry);
                }
            }
            return accessInfos.toArray(new String[0]);
        } catch (Exception e) {
            return new String[0];
        }
    }

    public File toFile(String strPath) {
        return new File(strPath);
    }

    public static String replaceMatches(String szValue) {
        return szValue.replaceAll(NativeReporter.a(625), NativeReporter.a(626));
    }

    /** 15 digit number passing the Luhn check **/
    public static boolean isValidImei(String imei) {
        try {
            // Parsing drops leading zeros, so a string such as "012345678901234" becomes 14 digits
            // and fails the length test.
            long iImei = Long.parseLong(imei);
            int iLen = Long.toString(iImei).length();
            if (iLen != 15) {
                return false;
            }
            int iTotal = 0;
            // Digits are taken from the right while iEven counts down from 15, so the rightmost
            // digit (15, odd) is kept and the next one (14) is doubled; a doubled 7 gives 14,
            // which sumDigits adds as 1 + 4 = 5.
            for (int iEven = iLen; iEven >= 1; iEven--) {
                int iDigit = (int) (iImei % 10);
                if (iEven % 2 == 0) {
                    iDigit *= 2;
                }
                iTotal += sumDigits(iDigit);
                iImei /= 10;
            }
            return iTotal % 10 == 0;
        } catch (NumberFormatException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static int sumDigits(int iNum) {
        int iReturn = 0;
        int iAdd;
        // Zero or negative input returns 0.
        while (iNum > 0) {
            iAdd = iNum % 10;
            iReturn += iAdd;
            iNum /= 10;
        }
        return iReturn;
    }

    public static float roundFloat(float iFloat, int iMant) {
        // Going through Float.toString rounds the printed decimal, so 2.675f with 2 places becomes
        // 2.68.
        return new BigDecimal(Float.toString(iFloat)).setScale(iMant,
                BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public long getFileLength(String strFilePath) {
        return new File(strFilePath).length();
    }

    /** Convert byte array to hex string **/
    public static String toHex(byte[] bytes) {
        StringBuilder sBuilder = new StringBuilder();
        for (byte aByte : bytes) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so byte
            // 0x0a becomes "10a" and then "0a", always two lowercase digits per byte.
            sBuilder.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
        }
        return sBuilder.toString();
    }

    /** Create a hex digest of a file's content **/
    public String hashFile(File strFilePath) {
        MessageDigest digest;
        try {
            // An unknown algorithm, a missing file or a read error each make the method return
            // null instead of throwing.
            digest = MessageDigest.getInstance(NativeReporter.a(627));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        FileInputStream streamIn;
        try {
            streamIn = new FileInputStream(strFilePath);
        } catch (FileNotFoundException e1) {
            return null;
        }
        try {
            byte[] buff = new byte[65536];
            int count; // do not need to update if 0 or -1
            while ((count = streamIn.read(buff)) > 0) {
                digest.update(buff, 0, count);
            }
            return toHex(digest.digest());
        } catch (IOException e) {
            return null;
        } finally {
            try {
                // The stream is closed only after it opened successfully, and a failing close is
                // ignored.
                streamIn.close();
            } catch (IOException ignored) {
            }
        }
    }


    public static int getSecureInt(Context context) {
        try {
            return Settings.Secure.getInt(context.getContentResolver(), NativeReporter.a(615));
        } catch (Settings.SettingNotFoundException e) {
            return 0;
        }
    }

    public static String applyReplacements(String strSanitize) {
        // Null and empty input come back unchanged; otherwise three regex replacements run in
        // order, the first two sharing one replacement, so each later pattern sees the earlier
        // output.
        if (strSanitize == null) {
            return null;
        } else if (strSanitize.length() == 0) {
            return strSanitize;
        }
        String replacement = NativeReporter.a(617);
        return strSanitize.replaceAll(NativeReporter.a(616), replacement).replaceAll(NativeReporter.a(618), replacement).replaceAll(NativeReporter.a(619), NativeReporter.a(620));
    }

    public static BigInteger hashBytes(byte[] bytes) {
        // xor each byte into the hash, then multiply and reduce
        BigInteger h = new BigInteger(NativeReporter.a(621), 16);
        BigInteger p = new BigInteger(NativeReporter.a(622), 16);
        BigInteger modulus = new BigInteger(NativeReporter.a(623)).pow(32);
        for (byte b : bytes) {
            // Masking with 0xff maps negative bytes to 128..255, and reducing after every multiply
            // keeps h below the modulus; an empty array returns the starting value.
            h = h.xor(BigInteger.valueOf(b & 0xff));
            h = h.multiply(p);
            h = h.mod(modulus);
        }
        return h;
    }

    public static String hashString(String str) {
        // Lowercasing uses the default locale and getBytes the default charset, so the same text
        // can hash differently under other device settings.
        return hashBytes(str.toLowerCase().getBytes()).toString();
    }

    public static String getSecureString(Context context) {
        // Settings.Secure.getString returns null when the key is not set.
        return Settings.Secure.getString(context.getContentResolver(), NativeReporter.a(624));
    }

}
