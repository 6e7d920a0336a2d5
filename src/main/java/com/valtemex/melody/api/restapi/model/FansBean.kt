/*
 * Declares a class with no fields or methods; instances carry no data.
 */
package com.valtemex.melody.api.restapi.model

class FansBean
