/*
 * Classifies a device by its manufacturer string as one of four known brands, or as Other.
 */
package com.dorbetor.elearning.data.type

sealed class DeviceType(val code: String) {

    object Oppo:DeviceType(OPPO)
    object Samsung:DeviceType(SAMSUNG)
    object Huawei:DeviceType(HUAWEI)
    object Vivo:DeviceType(VIVO)
    object Other:DeviceType("")

    companion object{
        const val OPPO = "OPPO"
        const val SAMSUNG = "samsung"
        const val HUAWEI = "HUAWEI"
        const val VIVO = "vivo"


        /**
         * Matching is exact and case-sensitive, so "samsung" gives Samsung while "SAMSUNG" or
         * "Oppo" falls through to Other.
         */
        fun fromCodeToType(code: String): DeviceType {
            return when(code){
                OPPO -> Oppo
                VIVO -> Vivo
                SAMSUNG -> Samsung
                HUAWEI -> Huawei
                else -> Other
            }

        }
    }
}
