package com.torbevo.kalaok.entitys;

import com.torbevo.kalaok.R;
import com.torbevo.kalaok.adapter.DragMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of the user's photo grid, shared by the screens that show and change it. The last
 * cell is always the "add photo" cell.
 */
public class ImgSwap {

	public static List<DragMessage> mlist = new ArrayList<DragMessage>();

	public static List<DragMessage> getMlist() {
		return mlist;
	}

	/**
	 * Adds a photo after the others; null adds none. Either way the list ends with the "add
	 * photo" cell.
	 */
	public static void addMlist(ImgPhotoBean bean) {
		removeAddCell();
		if (bean != null) {
			mlist.add(bean);
		}
		mlist.add(createAddCell());
	}

	/**
	 * Puts a newly uploaded photo in front of the others.
	 */
	public static void appendMlist(ImgPhotoBean bean) {
		removeAddCell();
		mlist.add(0, bean);
		mlist.add(createAddCell());
	}

	private static ImgPhotoBean createAddCell() {
		ImgPhotoBean addCell = new ImgPhotoBean();
		addCell.photo = R.drawable.ic_addpic;
		return addCell;
	}

	private static void removeAddCell() {
		int last = mlist.size() - 1;
		if (last >= 0 && isAddCell(mlist.get(last))) {
			mlist.remove(last);
		}
	}

	private static boolean isAddCell(DragMessage message) {
		return message instanceof ImgPhotoBean && ((ImgPhotoBean) message).photo != 0;
	}
}
