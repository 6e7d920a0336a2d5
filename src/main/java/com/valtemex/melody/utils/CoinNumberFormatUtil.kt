/*
 * Turns amounts kept in hundredths into display text. The amount is divided by 100 and then either
 * formatted with two decimals or truncated to a whole number. The choice comes from the account's
 * showFraction flag or from which method is called.
 */
package com.valtemex.melody.utils

import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.UserInfo
import java.text.DecimalFormat

object CoinNumberFormatUtil{

    private val df2 = DecimalFormat("0.00")
    private val df0 = DecimalFormat("0")

    fun changeCentToStrWith2Left(number: Double): String {

        var double = number

        var str = df2.format(double)

        return str
    }

    fun changeCentToStrWithNoLeft(number: Double): String {

        var double = number

        return double.toInt().toString()
    }

    /**
     * Null gives an empty string. Two decimals are shown only when AccountManager holds user info
     * whose account enables showFraction; otherwise 12399 becomes "123" by truncation.
     */
    fun getTotalCentCoinStr(number: Long?): String{
        if (number == null){
            return ""
        }
        val double = number / 100.0
        return if (AccountManager.hasInfo() && AccountManager.getCurrentUserInfo().account?.showFraction == true){
            df2.format(double)
        } else {
            double.toInt().toString()
        }
    }

    fun getTotalDiamondStr(userInfo: UserInfo?, number: Long): String{
        val double = number / 100.0
        return if (userInfo?.account?.showFraction == true){
            df2.format(double)
        } else {
            double.toInt().toString()
        }
    }

    /**
     * 转换成分单位
     */
    fun getCentNum(number: Long): Long{
        return number * 100L
    }

    /**
     * 分转换成钻石数量
     */
    fun getDiamondNum(number: Long): Double{
        var double = number / 100.0
        return double
    }


}
