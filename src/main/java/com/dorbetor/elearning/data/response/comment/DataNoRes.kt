/*
 * Declares an empty type with no properties, so it carries no data.
 */
package com.dorbetor.elearning.data.response.comment

class DataNoRes
