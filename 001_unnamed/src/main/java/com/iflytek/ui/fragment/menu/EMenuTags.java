/*
 * Constants naming the side-menu pages; they carry no fields or behaviour.
 */
package com.iflytek.ui.fragment.menu;

/**
 * 侧边菜单中各页面的标记：选了城市等之后，页面据此决定是否重新加载
 */
public enum EMenuTags {
	TAG_NEARBY_KTV,
	TAG_NEARBY_PERSON,
	TAG_NEARBY_PERSON_FEMALE,
	TAG_NEARBY_PERSON_MALE,
	TAG_NEARBY_ACTION_CONTEST,
	TAG_NEARBY_ACTION_DISCOUNT
}
