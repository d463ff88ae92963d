package unnamed;

/**
 * The constructor takes a TabPaneModel but keeps no reference to it.
 */
public class TabPaneHolder {

	public TabPaneHolder(TabPaneModel defaultTabPaneModel) {
		super();
	}

}
