package app.shop;

/**
 * "Đóng" of the popup list.
 */
public final class ScrollListCloseAction implements Action {

	private final ScrollList list;

	ScrollListCloseAction(ScrollList list) {
		this.list = list;
	}

	public void perform() {
		this.list.active = false;
	}
}
