// Stand-in for the unserved library drake BRV (com.drake.brv): the direction of the spaces dividerSpace puts between items (VERTICAL: between columns).
package com.drake.brv.annotaion

/**
 * This stub has only VERTICAL, whereas BRV also defines HORIZONTAL and GRID.
 */
enum class DividerOrientation { VERTICAL }
