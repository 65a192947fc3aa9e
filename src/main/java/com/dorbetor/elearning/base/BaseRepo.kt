/*
 * Declares an empty abstract base class with no members.
 */
package com.dorbetor.elearning.base

abstract class BaseRepo
