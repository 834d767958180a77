package com.android.online.bean

/**
 * The category page template of a CategoryResponse. No screen reads its fields.
 */
class Template
