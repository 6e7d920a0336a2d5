/*
 * Shortens counts for display by dividing with BigDecimal to one decimal place, rounding half-up,
 * and adding a unit suffix.
 */
package com.valtemex.melody.utils

import java.math.BigDecimal

object NumberUtils {
    fun div(v1: Long, v2: Long, scale: Int): Double{
        if (scale < 0) {
            throw IllegalArgumentException("The scale must be a positive integer or zero");
        }
        val b1 = BigDecimal(v1);
        val b2 = BigDecimal(v2);
        // Example: div(1250, 1000, 1) gives 1.3. A zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble();
    }

    fun simplifyNumber(number: Long?) : String{
        return if (number == null) ""
        else if (number < 1000) number.toString()
        else if ( number in 1000..9999){
            // Rounding can carry over: 9999 becomes 10.0k. Negative numbers fall into the first
            // branch unchanged.
            div(number,1000,1).toString() + "k"
        }else if ( number >= 10000){
            // Example: 123456 / 10000 = 12.3456, which gives 12.3w.
            div(number,10000,1).toString() + "w"
        }else ""
    }

    fun simplifyNumberWithoutPostfix(number: Long?) :Array<String>{
        return if (number == null) arrayOf("","")
        else if (number < 1000) arrayOf(number.toString(),"")
        else if ( number in 1000..999999){
            arrayOf(div(number,1000,1).toString(),"k")
        }else if ( number >= 1000000){
            // Example: 2500000 gives ["2.5", "m"].
            arrayOf(div(number,1000000,1).toString(),"m")
        }else arrayOf("","")
    }
}
