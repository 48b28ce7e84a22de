/*
 * Lists the object kinds the counting mode can target, each with a numeric id, a name string and
 * an icon. The ids are not unique, and several entries share one, so fromId can only return one
 * entry per id.
 */
package com.dp.smartscanner.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dp.smartscanner.R

enum class CountObjects(val id : Int, @StringRes val nameRes: Int,@DrawableRes val iconRes: Int, @DrawableRes smallIconRes: Int = -1) {
    /**
     * COMMON, NAIL and SCREW all carry id 1001.
     */
    COMMON(1001, R.string.count_common, R.drawable.count_common),

    NAIL(1001, R.string.nail, R.drawable.ic_nail),

    SCREW(1001, R.string.screw, R.drawable.ic_screw),

    ANIMAL(75, R.string.animal, R.drawable.ic_animal),

    BEAN(1005, R.string.bean, R.drawable.ic_bean),

    STEEL_PIPE(1, R.string.steel_pipe, R.drawable.ic_steel_pipe),

    BAMBOO_STICK(14, R.string.bamboo_stick, R.drawable.ic_bamboo_stick),

    STEEL_BAR(2, R.string.steel_bar, R.drawable.ic_steel_bar),

    FABRIC_ROLL(8, R.string.fabric_roll, R.drawable.ic_fabric_roll),

    PEARL(10, R.string.pearl, R.drawable.ic_pearl),

    SQUARE_TUBE(7, R.string.square_tube, R.drawable.ic_square_tube),

    ROUND_WOOD(6, R.string.round_wood, R.drawable.ic_round_wood),

    SQUARE_WOOD(4, R.string.square_wood, R.drawable.ic_square_wood),

    WELDING_ROD(29, R.string.welding_rod, R.drawable.ic_welding_rod),

    CAPSULE(22, R.string.capsule, R.drawable.ic_capsule),

    BUTTON(9, R.string.button, R.drawable.ic_button),

    /**
     * JADE_PARTICLE shows the gravel name and icon.
     */
    JADE_PARTICLE(21, R.string.gravel, R.drawable.ic_gravel),

    PILL(28, R.string.pill, R.drawable.ic_pill),

    PVC_PIPE(202, R.string.pvc_pipe, R.drawable.ic_pvc_pipe),

    CIGARETTE_BOX(26, R.string.cigarette_box, R.drawable.ic_cigarette_box),

    MAGNET_SQUARE(24, R.string.magnet_square, R.drawable.ic_magnet_square),

    MOONCAKE(20, R.string.mooncake, R.drawable.ic_mooncake),

    ANT(37, R.string.ant, R.drawable.ic_ant),

    CARD_BOARD(87, R.string.card_board, R.drawable.ic_card_board);

    companion object {
        /**
         * find returns the first match in declaration order, so 1001 gives COMMON and never NAIL
         * or SCREW; an id no entry has, such as 3, gives null.
         */
        fun fromId(id: Int): CountObjects? = CountObjects.values().find { it.id == id }
    }
    
}
