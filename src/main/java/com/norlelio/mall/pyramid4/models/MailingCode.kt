/*
 * Wraps a single name string as one immutable data class value.
 */
package com.norlelio.mall.pyramid4.models

data class MailingCode(val name: String)
