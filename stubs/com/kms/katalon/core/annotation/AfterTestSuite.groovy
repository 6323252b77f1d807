/*
 * Stand-in for the Katalon Studio host's annotation: marks the listener's hook, kept at run time
 * so the host finds it.
 */
package com.kms.katalon.core.annotation

import java.lang.annotation.ElementType
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import java.lang.annotation.Target

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@interface AfterTestSuite {
}
