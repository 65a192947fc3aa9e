/*
 * Holds the integer ids of bindable names used by data binding. The _all id, 0, is the library's
 * id for every property at once. The values skip numbers, so they are not array indexes.
 */
package com.dorbetor.elearning;

public class BR {
  public static final int _all = 0;

  public static final int callBack = 3;

  public static final int date = 10;

  public static final int description = 11;

  public static final int isDownloading = 15;

  public static final int isEmptyPhoto = 16;

  public static final int isEmptyText = 17;

  public static final int isEmptyTitle = 18;

  public static final int isFileExist = 19;

  public static final int isPdfFile = 24;

  public static final int isText = 28;

  public static final int pdfContent = 36;

  public static final int resource = 40;

  public static final int title = 51;

  public static final int viewModel = 52;
}
