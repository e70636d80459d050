/*
 * Eight directions a linear gradient can run: toward one of four sides or one of four corners.
 */
package com.welnevan.admin.ui.view.AAChartCoreLib.AATools;

public enum AALinearGradientDirection {
    ToTop, // 从下往上
    ToBottom, // 从上往下
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft, // 从右上角到左下角
    ToBottomRight, // 从左上角到右下角
}
