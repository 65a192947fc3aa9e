/*
 * Models a user record with ids, profile fields and a token, which Gson reads from JSON by each
 * @SerializedName key.
 */
package com.dorbetor.elearning.data.response.credential

import com.google.gson.annotations.SerializedName

/**
 * Properties are val, so once Gson fills them they can't be reassigned; a key absent from the JSON
 * leaves its property null.
 */
data class RegisterResponse(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("ref_id")
    val refId: String? = null,
    @SerializedName("new_agent")
    val newAgent: Int? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("group_type")
    val groupType: Int? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("is_login")
    val isLogin: Int? = null,
    @SerializedName("token")
    val token: String? = null,
)
