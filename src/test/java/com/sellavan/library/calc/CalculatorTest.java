/*
 * Checks Calculator.Companion.calculate, which turns an expression string into a result string,
 * with 10 passed as the second argument in every case. The cases cover a single operator, several
 * operators, a trailing operator, division by zero, empty input, zeros to drop, and exact
 * quotients.
 */
package com.sellavan.library.calc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalculatorTest {

    @Test
    public void evaluatesOneOperatorPerExpression() {
        assertEquals("15.5", Calculator.Companion.calculate("12+3.5", 10));
        assertEquals("-8", Calculator.Companion.calculate("-5-3", 10));
        assertEquals("7.5", Calculator.Companion.calculate("2.5*3", 10));
        // One third is cut off at ten decimal places, the same count as the second argument.
        assertEquals("0.3333333333", Calculator.Companion.calculate("1/3", 10));
    }

    @Test
    public void evaluatesSeveralOperators() {
        assertEquals("5", Calculator.Companion.calculate("10-3-2", 10));
        // The result is 14 rather than 20, so multiplication is worked out before addition within
        // one string.
        assertEquals("14", Calculator.Companion.calculate("2+3*4", 10));
    }

    @Test
    public void trailingOperatorsAndZeroDivisorAndEmptyInput() {
        assertEquals("12", Calculator.Companion.calculate("12+", 10));
        // Division by zero gives "0" rather than an error or an infinity.
        assertEquals("0", Calculator.Companion.calculate("5/0", 10));
        assertEquals("0", Calculator.Companion.calculate("", 10));
        assertEquals("-7", Calculator.Companion.calculate("-7", 10));
        assertEquals("3", Calculator.Companion.calculate("3.00", 10));
    }

    @Test
    public void anExactQuotientIsWrittenInPlainDigits() {
        assertEquals("20", Calculator.Companion.calculate("10/0.5", 10));
        // The results are plain digits, with no exponent form such as 1E+3.
        assertEquals("1000", Calculator.Companion.calculate("100/0.1", 10));
    }
}
