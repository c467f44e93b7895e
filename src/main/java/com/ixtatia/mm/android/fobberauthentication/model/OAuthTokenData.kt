/*
 * Holds OAuth token fields parsed from JSON plus two expiry times in epoch milliseconds, and can
 * travel through an Android Parcel. The parcel constructor, which CREATOR uses, must read fields
 * in the same order that writeToParcel writes them. The calculate methods set the expiry times
 * from the current UTC time.
 */
package com.ixtatia.mm.android.fobberauthentication.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@JsonIgnoreProperties(ignoreUnknown = true)
data class OAuthTokenData(@JsonProperty("access_token") var accessToken: String? = null,
                          @JsonProperty("token_type") var tokenType: String? = null,
                          @JsonProperty("expires_in") var expiresIn: Int? = null,
                          @JsonProperty("refresh_token") var refreshToken: String? = null,
                          @JsonProperty("scope") var scope: String? = null,
                          @JsonProperty("id_token") var idToken: String? = null,
                          @JsonProperty("not_received") var refreshTokenValidTime: Long? = 0L,
                          @JsonProperty("not_received2") var accessTokenValidTime: Long? = 0L) : Parcelable {

    /**
     * readValue returns null for a null written with writeValue, and as? turns a value of any
     * other type into null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long)

    fun calculateAccessTokenValidTime() {
        val now = DateTime.now(DateTimeZone.UTC)
        // For example, expiresIn 3600 gives a time one hour ahead, and a null expiresIn gives the
        // current instant.
        accessTokenValidTime = now.plusSeconds(expiresIn?: 0).millis
    }

    fun calculateRefreshTokenValidTime() {
        // Always 120 days from now, whatever the server sent.
        refreshTokenValidTime = DateTime.now(DateTimeZone.UTC).plusDays(120).millis
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(accessToken)
        writeString(tokenType)
        writeValue(expiresIn)
        writeString(refreshToken)
        writeString(scope)
        writeString(idToken)
        writeValue(refreshTokenValidTime)
        writeValue(accessTokenValidTime)
    }

    override fun describeContents()= 0

    companion object CREATOR : Parcelable.Creator<OAuthTokenData> {
        override fun createFromParcel(parcel: Parcel): OAuthTokenData {
            return OAuthTokenData(parcel)
        }

        override fun newArray(size: Int): Array<OAuthTokenData?> {
            return arrayOfNulls(size)
        }
    }
}
