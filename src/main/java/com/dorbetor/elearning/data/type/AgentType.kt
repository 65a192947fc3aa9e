/*
 * Models the two agent kinds by their integer code.
 */
package com.dorbetor.elearning.data.type

sealed class AgentType(val code:Int) {
    object NewAgent : AgentType(NEW_AGENT)
    object OldAgent : AgentType(OLD_AGENT)

    companion object {
        const val NEW_AGENT = 90
        const val OLD_AGENT = 91

        /**
         * Only NEW_AGENT (90) maps to NewAgent; every other code, such as 91 or 7, falls back to
         * OldAgent.
         */
        fun fromCodeToType(code: Int): AgentType {
            return if (code== NEW_AGENT)
                NewAgent
            else
                OldAgent
        }

    }
}
