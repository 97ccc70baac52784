package com.sysalor.aiservice.api

/**
 * Result codes of the AI service. SUCCESS, WAIT, SENSITIVE and INVALID come from the server; OTHER_ERROR and
 * TIME_OUT are set on this side. 400 (a repeat request) is checked apart in ChatService.
 */
object ErrorCode {
    const val SUCCESS = 1
    const val WAIT = 2
    const val SENSITIVE = 3
    const val INVALID = 4
    const val OTHER_ERROR = -1
    const val TIME_OUT = -2
}
