/*
 * Colour slots and view states. Reordering ThemeColor changes which colour each stored attribute
 * ordinal selects.
 */
package com.s.kx

/** The colours of a [Theme]; an attribute value picks one by its position here. */
enum class ThemeColor { Base3, Base7, Base9, Disabled, Primary }

enum class ViewState { Enabled, Disabled }
