/*
 * DataStore serializer for the User protobuf message; when nothing is stored yet, DataStore
 * returns defaultValue.
 */
package com.dorbetor.elearning.data.response.userializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.dorbetor.elearning.User
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object UserSerializer : Serializer<User> {
    override val defaultValue: User = User.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): User {
        try {
            return User.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // CorruptionException lets DataStore route an unreadable file to its corruption
            // handler instead of failing generically.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: User, output: OutputStream) = t.writeTo(output)
}
