/*
 * Evaluates an arithmetic string of numbers with + - * / using BigDecimal and returns the result
 * as text. calculate cleans the input, splits it at an operator and calls itself on both sides
 * until each side is a lone signed number. stripTrailingZeros trims every value it returns. A
 * division that does not end is rounded to the given scale.
 */
package com.sellavan.library.calc

import android.text.TextUtils

import java.math.BigDecimal

class Calculator {
    companion object {

        /**
         * A null, empty or all-operator expression gives "0", and a negative scale falls back to
         * 10; dividing by a value equal to zero also gives "0" instead of throwing.
         */
        fun calculate(expression: String?, scale: Int = 10): String {
            var scale2 = scale
            if (scale2 < 0) {
                scale2 = 10
            }
            var result = "0"
            if (!TextUtils.isEmpty(expression)) {
                var exp = expression!!.replace(" ", "")
                // Spaces are removed first, then trailing operators are dropped one at a time, so
                // "5 + 3*-" becomes "5+3".
                while (exp.endsWith("+") || exp.endsWith("-") || exp.endsWith("*") || exp.endsWith("/")) {
                    exp = exp.substring(0, exp.length - 1)
                }
                if (TextUtils.isEmpty(exp)) {
                    return stripTrailingZeros(result)
                }
                var negate = false
                // operand is the expression without its leading sign; exp keeps the sign
                var operand = exp
                // A leading minus is put back onto the left part after the split, so "-5+3"
                // evaluates "-5" plus "3" and gives -2.
                if (exp.startsWith("-", true)) {
                    negate = true
                    operand = exp.substring(1)
                } else if (exp.startsWith("+", true)) {
                    operand = exp.substring(1)
                }
                // With no operator left after the sign, the whole text (sign included) is returned
                // as the value, so "-7" stays "-7". Otherwise the text is split at the last of the
                // first operator kind found, + and - before * and /, and each side is worked out
                // the same way, so "10-3-2" gives 5 and "2+3*4" gives 14.
                if (!operand.contains("+") &&
                    !operand.contains("-") &&
                    !operand.contains("*") &&
                    !operand.contains("/")
                ) {
                    result = exp
                    return stripTrailingZeros(result)
                } else if (operand.contains("+", true)) {
                    val index = operand.lastIndexOf("+")
                    val first = operand.subSequence(0, index)
                    val second = operand.subSequence(index + 1, operand.length)
                    val f = if (negate) "-$first" else first
                    result = BigDecimal(calculate(f.toString(), scale2)).add(BigDecimal(calculate(second.toString(), scale2))).toString()
                } else if (operand.contains("-", true)) {
                    val index = operand.lastIndexOf("-")
                    val first = operand.subSequence(0, index)
                    val second = operand.subSequence(index + 1, operand.length)
                    val f = if (negate) "-$first" else first
                    result =
                        BigDecimal(calculate(f.toString(), scale2)).subtract(BigDecimal(calculate(second.toString(), scale2))).toString()
                } else if (operand.contains("*", true)) {
                    val index = operand.lastIndexOf("*")
                    val first = operand.subSequence(0, index)
                    val second = operand.subSequence(index + 1, operand.length)
                    val f = if (negate) "-$first" else first
                    result = BigDecimal(calculate(f.toString(), scale2)).multiply(BigDecimal(calculate(second.toString(), scale2)))
                        .toString()
                } else if (operand.contains("/", true)) {
                    val index = operand.lastIndexOf("/")
                    val second = operand.subSequence(index + 1, operand.length)
                    val divisor = BigDecimal(calculate(second.toString(), scale2))
                    // The divisor is worked out before the dividend so a zero divisor can return
                    // early while result is still "0"; comparing as a double also catches "0.00".
                    if (divisor.toDouble() == 0.0) {
                        return stripTrailingZeros(result)
                    }
                    val first = operand.subSequence(0, index)
                    val f = if (negate) "-$first" else first
                    val dividend = BigDecimal(calculate(f.toString(), scale2))
                    // Exact division is tried first, so 1/4 gives 0.25; 1/3 never ends and throws
                    // ArithmeticException, so it is redone at scale2 digits with half-up rounding
                    // (mode 4), giving 0.3333333333 at the default scale.
                    result = try {
                        (dividend.divide(divisor)).toPlainString()
                    } catch (e: ArithmeticException) {
                        dividend.divide(divisor, scale2, 4).toString()
                    }
                } else {
                    result = exp
                }
            }
            return stripTrailingZeros(result)
        }

        /**
         * Drops zeros and then the dot from the end only while the text holds a dot, so "2.500"
         * becomes "2.5", "4.000" becomes "4" and "100" stays whole; null, empty or fully trimmed
         * text gives "0".
         */
        private fun stripTrailingZeros(input: String?): String {
            if (TextUtils.isEmpty(input)) {
                return "0"
            }
            var result = input!!
            while (!TextUtils.isEmpty(result)) {
                if (result.contains(".")) {
                    if (result.endsWith("0") || result.endsWith(".")) {
                        result = result.substring(0, result.length - 1)
                    } else {
                        break
                    }
                } else {
                    break
                }
            }
            if (TextUtils.isEmpty(result)) {
                result = "0"
            }
            return result
        }
    }
}
