/*
 * Pairs tab fragments with their titles, given either as strings or as resource ids. Each
 * constructor starts from three empty lists, and a null or empty array on either side leaves the
 * model empty without error. When both arrays are given, there must be at least as many titles as
 * fragments, or DefaultTabPaneModel$NotDifferentException is thrown. Otherwise all fragments and
 * every title are copied in.
 */
package unnamed;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.ui.main.DefaultTabPaneModel$NotDifferentException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabPaneModel {
	List<BaseFragment> fragments = new ArrayList<BaseFragment>();
	List<String> titles;
	List<Integer> titleIds;

	TabPaneModel(PageIndicator pageIndicator) {
		this.fragments = new ArrayList<BaseFragment>();
		this.titles = new ArrayList<String>();
		this.titleIds = new ArrayList<Integer>();
	}

	public TabPaneModel(PageIndicator pageIndicator,
			BaseFragment[] baseFragments, String[] titles)
			throws DefaultTabPaneModel$NotDifferentException {
		this(pageIndicator);
		if (baseFragments == null || titles == null || baseFragments.length == 0
				|| titles.length == 0) {
			return;
		}
		// Every fragment needs its title: fragment i lines up with title i, so 3 fragments with 2
		// titles throws; a title beyond the last fragment goes unused.
		if (titles.length < baseFragments.length)
			throw new DefaultTabPaneModel$NotDifferentException("两个数字长度不相等!");
		this.fragments.addAll(Arrays.asList(baseFragments));
		for (int i = 0; i < titles.length; i++)
			this.titles.add(titles[i]);
	}

	public TabPaneModel(PageIndicator pageIndicator,
			BaseFragment[] baseFragments, int[] titleIds)
			throws DefaultTabPaneModel$NotDifferentException {
		this(pageIndicator);
		if (baseFragments == null || titleIds == null
				|| baseFragments.length == 0 || titleIds.length == 0) {
			return;
		}
		// Worked case: 4 fragments with 3 ids throws, while 3 fragments with 4 ids keeps all 4
		// ids.
		if (titleIds.length < baseFragments.length)
			throw new DefaultTabPaneModel$NotDifferentException("两个数字长度不相等!");
		this.fragments.addAll(Arrays.asList(baseFragments));
		for (int i = 0; i < titleIds.length; i++)
			this.titleIds.add(titleIds[i]);
	}

	/**
	 * Returns the model's own list, so changes made by the caller change the model.
	 */
	public List<BaseFragment> getFragments() {
		return this.fragments;
	}

	public List<String> getTitles() {
		return this.titles;
	}

	public List<Integer> getTitleIds() {
		return this.titleIds;
	}
}
