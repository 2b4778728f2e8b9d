package app.shop;

/**
 * "Chọn" of the popup list: closes it and runs the entry under the cursor.
 */
public final class ScrollListSelectAction implements Action {

	private final ScrollList list;

	ScrollListSelectAction(ScrollList list) {
		this.list = list;
	}

	public void perform() {
		this.list.active = false;
		if (this.list.cursor >= 0 && this.list.cursor < this.list.items.size()) {
			((MenuItem) this.list.items.elementAt(this.list.cursor)).action.perform();
		}
	}
}
