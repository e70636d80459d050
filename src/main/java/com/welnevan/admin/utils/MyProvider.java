/*
 * A FileProvider subclass that adds no behavior of its own.
 */
package com.welnevan.admin.utils;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {

}
