/*
 * Runs a supervisor loop for automatic play. perform toggles a shared step between OFF and ON, and
 * ON runs run on a fresh thread. run first switches on autoplay, auto login and several helper
 * flags, saves the current tile and map in kim_up_khoatoado as the return point, and starts a
 * caiskill thread. Every 20 seconds it starts any helper whose guard field is zero, and when
 * durability or bag fullness passes a limit it uses trade cards and, on map 103 or 73, runs thoren
 * to repair, dispose of items, send a batch of actions and teleport back. Turning OFF clears
 * running and zeroes the helpers' steps, which ends the loops of kim_up_liaquai and kim_up_cds and
 * lets the next ON start them again.
 */
package app.automation;

import java.util.Vector;

/**
 * Master switch for the auto-up loop. Turning it on runs it on a new thread. Every 20 seconds the
 * thread restarts any stopped helper thread and deals with full bags or worn gear. All state is
 * static, so every instance shares one step and one running flag.
 */
public class kim_up_auto extends Thread implements Action {

	/**
	 * Index into stepLabels, where 0 is OFF and 1 is ON. run's loop and kim_up_cds.perform read
	 * it, and setting it to 0 is what stops the loop.
	 */
	public static int step;
	public static String[] stepLabels;

	static {
		// Registers the class before setting defaults. cinitclone must run here so stepLabels is
		// non-null before getStatus or perform are called.
		Static.regClass(112);
		cinitclone();
	}

	public static String getStatus() {
		// Throws once clears has set stepLabels to null. perform keeps step within 0..1.
		return "Auto UP: " + stepLabels[step];
	}

	/**
	 * Checked before each helper start in run and inside kim_up_liaquai's attack loop, so clearing
	 * it stops new work without waiting for a helper to read its own step.
	 */
	public static boolean running;

	@Override
	public final void perform() {
		// Pre-increment, then wrap. With the two labels, 0 becomes 1 (ON), and 1 becomes 2, which
		// is not below length 2, so it wraps to 0 (OFF).
		step = ++step >= stepLabels.length ? 0 : step;
		// Clearing running makes the checks in run and kim_up_liaquai fail at once. Zeroing these
		// three steps lets the next ON start their threads again, because run only starts a helper
		// whose step is 0.
		if (step == 0) {
			kim_up_auto.running = false;
			GameState.autoPlay.setMode(1);
			kim_up_liaquai.step = 0;
			kim_up_cds.step = 0;
			kim_up_skill.step = 0;

		}
		// The menu page is set on every toggle, both on and off.
		GameState.menu.page = 1;
		// Each ON runs the loop on a new Thread, since one Thread object can be started only once.
		if (step == 1) {
			kim_up_auto.running = true;
			new Thread(this).start();
		}
	}

	@Override
	public final void run() {
		// These flags are set before the loop, so the helpers started below see them already true.
		// kim_up_cds.running is set here and again just before its thread starts.
		running = true;
		kim_up_cds.running = true;
		kim_muanlk.running = true;
		GameState.autoPlay.setMode(2);
		GameState.autoPlay.active = true;
		kim_autologin.enabled = true;
		kim_autologin.mac1();
		// Saves the player's current tile and map into kim_up_khoatoado, which outnpc later uses
		// as the teleport target after a smith visit.
		capnhat();
		// Started once per ON, outside the loop, unlike the helpers below, which are checked and
		// restarted on every pass.
		new Thread(new caiskill()).start();

		// The loop ends once perform sets step back to 0, but only after the current 20-second
		// sleep finishes.
		while (step != 0 && step < stepLabels.length) {
			switch (step) {
			case 1:

				GameState.screen.player.getBagCount();
				GameState.screen.player.getDurability();

				// HP/MP potions
				if (kim_up_bomhp.step == 0 && kim_up_auto.running) {
					// The step is set before the thread starts, so the next pass, 20 seconds
					// later, sees it nonzero and does not start a second copy.
					kim_up_bomhp.step = 1;
					new Thread(new kim_up_bomhp()).start();
				}

				// Up Skill
				if (kim_up_skill.step == 0 && kim_up_auto.running) {
					kim_up_skill.step = 1;
					new Thread(new kim_up_skill()).start();
				}

				// This helper is guarded by its modeIndex field rather than by a step field.
				if (kim_up_anthex2.modeIndex == 0 && kim_up_auto.running) {
					kim_up_anthex2.modeIndex = 1;
					new Thread(new kim_up_anthex2()).start();
				}
				// Monster sweep
				if (kim_up_liaquai.step == 0 && kim_up_auto.running) {
					kim_up_liaquai.step = 1;
					new Thread(new kim_up_liaquai()).start();
				}

				// Anti Kill
				if (kim_up_cds.step == 0 && kim_up_auto.running) {
					kim_up_cds.step = 1;
					kim_up_cds.running = true;
					new Thread(new kim_up_cds()).start();
				}

				// Use the trade card, then visit the smith when on map 103 or 73
				if ((GameState.screen.player.getDurability() <= 50
						|| GameState.screen.player.getBagCount() >= 35 && GameState.screen.player.bagLevel == 1
						|| GameState.screen.player.getBagCount() >= 70 && GameState.screen.player.bagLevel == 2
						|| GameState.screen.player.getBagCount() >= 100 && GameState.screen.player.bagLevel == 3)
								&& GameState.screen == GameState.gameScreen && kim_up_auto.running) {

					// Reached when durability is 50 or less, or when the bag count hits the limit
					// for bagLevel 1, 2 or 3 (35, 70 or 100), while the game screen shows and
					// running is true. For example, bagLevel 2 with 70 items qualifies, but with
					// 69 it does not.
					kim_autologin.mac1();
					sleep.pause(500);
					themuaban();
					sleep.pause(1500);
					if (MapState.mapId == 103 || (MapState.mapId == 73 && GameState.screen == GameState.gameScreen)) {

						// Runs only on map 103, or on map 73 while the game screen still shows. On
						// any other map only the trade cards are used.
						thoren();
						sleep.pause(500);

					}
				}

				try {
					// One pass every 20 seconds. Because the exception is ignored, an interrupt
					// only ends the sleep early.
					Thread.sleep(20000L);
				} catch (final Exception ex) {
				}
				break;
			}
		}
	}
	
	// Uses every bag item whose name contains the trade card name
	public final void themuaban() {
		// Walks the inventory by index, and n2 keeps the same position as i.
		int i = 0;
		final Vector v = Character.inventory;
		// The size is read once, so the loop covers the item count present at the start.
		final int n = v.size();
		for (int n2 = 0; i < n; ++i) {
			final EquipSlot item = (EquipSlot) Character.inventory.elementAt(i);
			new Vector().addElement(new ItemEntry("", new ItemInfo(null, item, n2), item));

			// indexOf returns -1 when the text is absent, so any item whose template name contains
			// it anywhere gets one useItem request.
			if (Assets.getTemplate((int) item.templateId).name.indexOf("Thẻ mua bán") != -1) {
				kimle.getInstance().useItem(item.itemId);
			}
			++n2;
		}

	}

	// Sells every bag item whose name matches one of the listed weapons
	public final void bando() {
		// Same index walk as themuaban, but each match is sold instead of used.
		int i = 0;
		final Vector v = Character.inventory;
		final int n = v.size();
		for (int n2 = 0; i < n; ++i) {
			final EquipSlot item = (EquipSlot) Character.inventory.elementAt(i);
			new Vector().addElement(new ItemEntry("", new ItemInfo(null, item, n2), item));
			// Each test is a case-sensitive substring match on the template name, so every
			// string's casing must match the name exactly. One entry ("Thương") is a single word,
			// so any name containing that word is sold.
			if (Assets.getTemplate((int) item.templateId).name.indexOf("Kiếm tre") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Kiếm gỗ") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Kiếm đồng") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Kiếm sắt") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Mộ khúc kiếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Lưu Chỉ kiếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Khổng Tú Kiếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Đao tre") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Đao gỗ") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Đao đồng") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Đao sắt") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Đà đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Tuệ Đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Khổng Trác Đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Bút tre") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Bút gỗ") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Bút đồng") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Bút sắt") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Cơ duyên bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Mộ Danh Bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Bãn Nhãn Bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Thổ búa") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Mộc búa") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Búa đồng") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Búa sắt") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Búa thủ ngưu") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Búa Mã Diện") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Búa Địa Tinh") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Cung tre") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Cung gỗ") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Cung Sắt") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Cung đồng") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Bán nguyệt cung") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Kim Loan Cung") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Lĩnh Lam Cung") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Thanh Phong Kiếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Long Tuyền Kiếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Thất Xích KIếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Vạn Hoa Kiếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Huyền Thiết Kiếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Hoàn Tử Kiếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Báo Vĩ Kiếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Nhạn Linh Kiếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Quỷ Đầu Đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Nguyệt Nha Đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Phá Phong Đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Vạn Linh Đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Cổn Châu Đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Đại Phong Đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Điểm Cang Đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Hỏa Diệm Đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Kim Qua Bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Đào Hoa Bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Tâm  Bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Độc Cơ Bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Bạo Vũ Bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Tề Mi Bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Hỗn Thiết Bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Thu Vũ Bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Tú Cốt Búa") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Toán Đầu Búa") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Bát Lăng Búa") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Ngũ Tinh Búa") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Tích Lịch Búa") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Lượng Ngân Búa") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Liệt Tâm Búa") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Nghiệt Long Búa") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Kim Tiền Cung") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Yến Tử Cung") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Phi Hoàng Cung") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Liễu Diệp Cung") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Lượng Ngân Cung") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Hồ Điệp Cung") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Nhạn Vĩ Cung") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Phá Thiên Cung") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Bạch Hồng bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Nhiếp Chính bút") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Yếu Ly cung") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Thương") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Chuyên Chư kiếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Vu Điện kiếm") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Hàn Khôi đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Minh Nguyệt đao") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Tuệ Tinh búa") != -1
					|| Assets.getTemplate((int) item.templateId).name.indexOf("Lôi Động búa") != -1

			) {

				// One sellItem request per matching item, sent back to back with no pause.
				kimle.getInstance().sellItem(item.itemId);
			}

			++n2;
		}
	}

	/**
	 * Replaces the shop screen's item list with EquipSlot.getAll() and sends itemAction with code
	 * 4 for each entry, leaving ShopScreen.selected on the last item.
	 */
	public final void nghienbot() {
		ShopScreen.items = EquipSlot.getAll();
		// size() is re-read on every pass, unlike the fixed count in themuaban and bando.
		for (int i = 0; i < ShopScreen.items.size(); i++) {
			ShopScreen.selected = (EquipSlot) ShopScreen.items.elementAt(i);
			kimle.getInstance().itemAction(ShopScreen.selected.itemId, 4, 0, 0);

		}
	}

	/**
	 * Sends 28 sendAction requests in a fixed order (ids 12 to 19, 28 to 45, then 58 and 59), each
	 * with arguments 0 and 0 and no pause between them.
	 */
	public final void lockham() {

		kimle.getInstance().sendAction((short) 12, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 13, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 14, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 15, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 16, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 17, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 18, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 19, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 28, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 29, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 30, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 31, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 32, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 33, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 34, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 35, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 36, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 37, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 38, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 39, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 40, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 41, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 42, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 43, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 44, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 45, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 58, 0, (byte) 0);
		kimle.getInstance().sendAction((short) 59, 0, (byte) 0);

	}
	
	public final void outnpc() {
		// Teleports to the map and tile held in kim_up_khoatoado, set by capnhat here at the start
		// of run or by kim_up_khoatoado's own capnhat.
		kimle.getInstance().teleport(kim_up_khoatoado.toMap, kim_up_khoatoado.toX, kim_up_khoatoado.toY);
	}
	
	public final void suavk() {
		kimle.getInstance().repair(0);

	}

	/**
	 * kim_setup.modeIndex picks how items are disposed of: 0 or 1 sells by name through bando, 2
	 * uses nghienbot, and any other value does nothing. Each branch repairs first, then disposes,
	 * runs lockham and teleports back, pausing between steps.
	 */
	public final void thoren() {

		if (kim_setup.modeIndex == 0 || kim_setup.modeIndex == 1) {
			suavk();
			sleep.pause(500);
			bando();
			sleep.pause(1500);
			lockham();
			sleep.pause(500);
			outnpc();

		}
		if (kim_setup.modeIndex == 2) {
			suavk();
			sleep.pause(500);
			nghienbot();
			sleep.pause(1500);
			lockham();
			sleep.pause(500);
			outnpc();

		} 

	}

	public final void capnhat() {
	
		// Dividing the pixel position by 16 gives the tile, with integer division; for example idX
		// 335 gives tile 20. Unlike kim_up_khoatoado.capnhat, this shows no message.
		kim_up_khoatoado.toX = GameState.screen.player.idX / 16;
		kim_up_khoatoado.toY = GameState.screen.player.idY / 16;
		kim_up_khoatoado.toMap = MapState.mapId;

	}

	public static void cinitclone() {
		// Starts OFF but with running already true, and run sets running true again when it
		// starts.
		step = 0;
		stepLabels = new String[]{"OFF", "ON"};
		running = true;
	}

	/**
	 * Afterwards stepLabels is null, so getStatus and perform throw until cinitclone runs again.
	 */
	public static void clears() {
		// running is false here, so the checks in run and kim_up_liaquai fail until cinitclone or
		// perform sets it again.
		step = 0;
		stepLabels = null;
		running = false;
	}
}
