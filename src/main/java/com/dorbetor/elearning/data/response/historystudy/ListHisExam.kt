/*
 * Empty class declaring no fields, so instances carry no data.
 */
package com.dorbetor.elearning.data.response.historystudy

class ListHisExam
