/*
 * Declares Constants as a singleton object that holds no members.
 */
package com.android.online.config

object Constants
