/*
 * Saves one mediation settings object in SharedPreferences as Gson JSON under a single key and
 * reads it back. Each outcome comes back as an OperationResult instead of being thrown. Neither
 * method uses defaultMediation.
 */
package com.dralafen.cleaner.junk.remove.data.local

import android.content.SharedPreferences
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.entities.MediationEntity
import com.google.gson.Gson

class AdsLocalDataSource(private val sharedPreferences: SharedPreferences, private val gson: Gson) {
    companion object {
        private const val KEY_MEDIATION = "mediation"
    }

    val defaultMediation: MediationEntity = MediationEntity(
        false,
        "APPLOVIN",
        "YOUR_APPLOVIN_AD_UNIT_ID_1",
        "YOUR_APPLOVIN_AD_UNIT_ID_2"
    )

    fun getMediation(): OperationResult<MediationEntity> {
        return try {
            // A missing key gives back the "" default, so a setting that was never saved goes to
            // the Error branch below.
            val json = sharedPreferences.getString(KEY_MEDIATION, "")!!
            if (json.isNotEmpty()) {
                val mediationEntity =
                    gson.fromJson(json, MediationEntity::class.java)
                OperationResult.Success(mediationEntity)
            } else
                OperationResult.Error("No saved data")
        } catch (e: Exception) {
            // JSON that Gson cannot parse also ends here, as an Error carrying the exception's
            // message.
            OperationResult.Error(e.message ?: e.toString())
        }
    }

    fun putMediation(mediationEntity: MediationEntity): OperationResult<Unit> {
        return try {
            val json = gson.toJson(mediationEntity)
            val editor = sharedPreferences.edit()
            editor.putString(KEY_MEDIATION, json)
            // apply() writes to disk asynchronously, so Success means the in-memory preferences
            // changed, not that the file is written.
            editor.apply()
            OperationResult.Success(Unit)
        } catch (e: Exception) {
            OperationResult.Error(e.message ?: e.toString())
        }
    }
}
