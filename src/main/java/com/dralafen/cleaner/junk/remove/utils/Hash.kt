/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as lowercase hexadecimal.
 */
package com.dralafen.cleaner.junk.remove.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Hash {

    private const val MD5 = "MD5"

    fun md5(s: String): String {
        try {
            // Create MD5 Hash
            val digest: MessageDigest = MessageDigest.getInstance(MD5)
            digest.update(s.toByteArray())
            val messageDigest: ByteArray = digest.digest()

            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF undoes sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff". The loop pads single digits, so 10 becomes "0a", which keeps two
                // characters per byte.
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when the digest algorithm is unavailable, after the stack trace is printed.
        return ""
    }
}
