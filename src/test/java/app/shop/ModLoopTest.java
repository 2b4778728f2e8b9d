/*
 * Runs the mod toggles' background loops against a stub game server listening on a free port.
 * Before each test, a login and character selection go through the real session. Each test then
 * turns a toggle on and polls the player state that the server's replies update. waitFor retries a
 * Check every 10 ms up to 500 times, about five seconds, and then asserts it. The toggles are
 * static and shared by later tests, so each test switches its own ones back off at the end.
 */
package app.shop;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.GameServer;

/**
 * The toggles' loops against the game-server stand-in: each request they send comes back as the
 * player's new state.
 */
public class ModLoopTest {

	/**
	 * Started once for the class; its game port is the only entry of the server list.
	 */
	static GameServer server;

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
		server = GameServer.start(0, 0);
		// A one-entry list: selected 0 in enter always picks the stub.
		MenuManager.serverNames = new String[] { "thử" };
		MenuManager.serverAddresses = new String[] { "localhost" };
		MenuManager.serverPorts = new short[] { (short) server.game.getLocalPort() };
	}

	@AfterClass
	public static void stop() throws Exception {
		Session.getInstance().close();
		server.stop();
		Screen.getInstance().show();
	}

	/** Logs in and enters the map with the first character, as a user does. */
	@Before
	public void enter() throws Exception {
		// Waits for the character list first, because selectCharacter is only meaningful once the
		// login reply has arrived. A non-empty bag shows that the map data came in, not just the
		// screen switch.
		LoginScreen.user = "kim";
		((MenuManager) Screen.getInstance()).selected = 0;
		Session.getInstance().login();
		waitFor(new Check() {
			boolean done() {
				return GameState.currentScreen == BagScreen.getInstance();
			}
		});
		kimle.getInstance().selectCharacter(1, 1);
		waitFor(new Check() {
			boolean done() {
				return GameState.currentState == GameState.gameScreen && Character.items.size() > 0;
			}
		});
	}

	@After
	public void leave() {
		// Leaves no dialog or menu behind that would satisfy or block the next test's waits.
		GameState.closeDialog();
		GameState.menu.active = false;
	}

	static abstract class Check {
		abstract boolean done() throws Exception;
	}

	/**
	 * done is called once more after the loop, so a timeout fails through assertTrue. An exception
	 * from the check ends the wait at once.
	 */
	static void waitFor(Check check) throws Exception {
		for (int i = 0; i < 500 && !check.done(); i++) {
			Thread.sleep(10);
		}
		assertTrue(check.done());
	}

	static void waitMs(long ms) throws Exception {
		Thread.sleep(ms);
	}

	@Test
	public void autoUpWearsSellsRepairsLocksAndGoesBackToTheSavedTile() throws Exception {
		// Moves to map 103 at tile 7,9, then turns Auto UP on through menu entry 1.
		kimle.getInstance().teleport(103, 7, 9);
		waitFor(new Check() {
			boolean done() {
				return Config.mapId == 103;
			}
		});
		Menu.buildMenu();
		((MenuItem) GameState.menu.items.elementAt(1)).action.perform();
		waitFor(new Check() {
			boolean done() {
				return GameState.player.durability == 100 && !has("Kiếm tre");
			}
		});
		// Auto UP also turns on auto-login, the auto-play in mode 2, and helpers whose states and
		// level add up to 5.
		assertTrue(kim_up_auto.enabled && kim_autologin.enabled && Game.autoPlay.running);
		assertEquals(2, Game.autoPlay.mode);
		assertFalse(has("Thẻ mua bán"));
		assertEquals(12, GameState.player.bodyId);
		assertEquals(5, kim_up_bomhp.state + kim_up_liaquai.state + kim_up_cds.state + kim_up_skill.state + kim_up_anthex2.level);
		// Tiles are 16 pixels, so the saved tile x 7 is idX 112, and moving to 0 must bring the
		// player back there.
		GameState.player.idX = 0;
		waitFor(new Check() {
			boolean done() {
				return GameState.player.idX == 7 * 16;
			}
		});
		Menu.buildMenu();
		assertEquals("Auto UP: ON", ModMenuTest.label(1));
		((MenuItem) GameState.menu.items.elementAt(1)).action.perform();
		// Turning it off sets mode 1 and clears three helpers. The rest is reset by hand,
		// including cinitclone.
		assertEquals(1, Game.autoPlay.mode);
		assertEquals(0, kim_up_liaquai.state + kim_up_cds.state + kim_up_skill.state);
		kim_up_bomhp.state = 0;
		kim_up_anthex2.level = 0;
		kim_autologin.enabled = false;
		Game.autoPlay.running = false;
		Game.autoPlay.setMode(2);
		kim_up_auto.cinitclone();
	}

	/**
	 * Matches bag items by their template name, not by id.
	 */
	static boolean has(String name) {
		for (int i = 0; i < Character.items.size(); i++) {
			if (Assets.getTemplate(((EquipSlot) Character.items.elementAt(i)).templateId).name.equals(name)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void potionsGoBelowTheBoardsHpAndMpShares() throws Exception {
		// hp 500 uses no potion over 400 ms, while 499 uses one (3 to 2) and the reply sets hp to
		// 700. mp 149 likewise brings mp to 400.
		GameState.player.hp = 500;
		new kim_up_bomhp().perform();
		waitMs(400);
		assertEquals(3, GameState.player.itemCounts[94]);
		GameState.player.hp = 499;
		waitFor(new Check() {
			boolean done() {
				return GameState.player.hp == 700;
			}
		});
		assertEquals(2, GameState.player.itemCounts[94]);
		GameState.player.mp = 149;
		waitFor(new Check() {
			boolean done() {
				return GameState.player.mp == 400;
			}
		});
		kim_up_bomhp.state = 0;
	}

	@Test
	public void theX2ItemGoesAbove25LkTheSkillBelowAndNothingAt25() throws Exception {
		// The buff time is shortened so the buff ends within a second, and it is restored before
		// the later steps.
		int time = server.buffTime;
		server.buffTime = 1000;
		// It acts only under Auto UP.
		kim_up_auto.enabled = true;
		new kim_up_anthex2().perform();
		waitForLk(10);
		assertEquals(1, GameState.player.itemCounts[126]);
		// The stand-in ends the buff and says so: the loop goes again, below 25 with the skill.
		waitForLk(5);
		server.buffTime = time;
		waitForLk(0);
		GameState.player.status = "";
		GameState.player.lk = 25;
		waitMs(2500);
		assertEquals(25, GameState.player.lk);
		GameState.player.lk = 24;
		waitForLk(-5);
		kim_up_anthex2.level = 0;
		kim_up_auto.enabled = false;
	}

	static void waitForLk(final int lk) throws Exception {
		waitFor(new Check() {
			boolean done() {
				return GameState.player.lk == lk;
			}
		});
	}

	@Test
	public void aDeadCharacterDropsToTheServerList() throws Exception {
		// hp 1 under kim_up_cds ends at map 0 with the bag emptied and no connection.
		GameState.player.hp = 1;
		new kim_up_cds().perform();
		waitFor(new Check() {
			boolean done() {
				return Config.mapId == 0;
			}
		});
		assertEquals(0, Character.items.size());
		assertNull(GameState.connection);
		kim_up_cds.state = 0;
	}

	@Test
	public void theTreeIsTendedTheLiaKeepsTheAutoOnAndTheMaterialsAreBought() throws Exception {
		// The tree task is complete once gold reaches 5080, the value checked again after the
		// material buys.
		new kim_up_caythan().perform();
		waitFor(new Check() {
			boolean done() {
				return GameState.player.gold == 5080;
			}
		});
		kim_up_caythan.state = 0;
		Game.autoPlay.running = false;
		new kim_up_liaquai().perform();
		waitFor(new Check() {
			boolean done() {
				return Game.autoPlay.running;
			}
		});
		kim_up_liaquai.state = 0;
		Game.autoPlay.running = false;
		kim_menu_muanlk4.option1 = true;
		// ON, OFF and ON again on the same entry: the loop starts again.
		GameAction buy = new kim_muanlk();
		// Three performs mean on, off, on. The loop must start again and buy at least 3 of item
		// 116.
		for (int i = 0; i < 3; i++) {
			buy.perform();
		}
		waitFor(new Check() {
			boolean done() {
				return GameState.player.itemCounts[116] >= 3;
			}
		});
		kim_muanlk.stage = 0;
		kim_menu_muanlk4.option1 = false;
		assertTrue(GameState.player.gold < 5080);
	}

	@Test
	public void theAutoPartyInvitesTheListedNamesAndTheHudCountsTheParty() throws Exception {
		// Both names are saved, so they can be restored after the waits.
		String saved = kim_ds_party.account1;
		String saved2 = kim_ds_party.account2;
		kim_ds_party.account1 = "hoa";
		kim_ds_party.account2 = "lan";
		Menu.buildMenu();
		// ON, OFF and ON again on the same entry.
		for (int i = 0; i < 3; i++) {
			((MenuItem) GameState.menu.items.elementAt(4)).action.perform();
		}
		// A create goes before each invite: the party keeps the first one invited.
		waitFor(new Check() {
			boolean done() {
				return Character.partyMembers.size() == 3;
			}
		});
		kim_ds_party.account1 = saved;
		kim_ds_party.account2 = saved2;
		// 502 is the id left selected by the invites. The HUD count is read from the painted
		// texts.
		assertEquals(502, GameState.selectedId);
		assertTrue(ModHudTest.paintedTexts().contains("Nhóm: 3 người"));
		kim_party.mode = 0;
	}

	@Test
	public void aClass2CharacterPickedFromTheListGetsItsComboOnTheBarAndTheAutoFightUsesIt() throws Exception {
		// A second login from inside the game, then Host.press 8 and 5 on the character list pick
		// the class 2 character.
		Session.getInstance().login();
		waitFor(new Check() {
			boolean done() {
				return GameState.currentScreen == BagScreen.getInstance();
			}
		});
		Host.press(8);
		Host.press(5);
		waitFor(new Check() {
			boolean done() {
				return GameState.player.charClass == 2;
			}
		});
		kim_autologin.index = 0;
		// The new character's tip would hold the game screen.
		GameState.closeDialog();
		new caiskill().perform();
		waitFor(new Check() {
			boolean done() {
				String bar = "";
				for (int i = 0; i < ActionBar.slots.size(); i++) {
					bar += ((ActionBar) ActionBar.slots.elementAt(i)).charId + " ";
				}
				// The bar's charIds in slot order must come out as exactly 7 7 7 3 6.
				return bar.equals("7 7 7 3 6 ");
			}
		});
		assertTrue(Game.autoPlay.running);
		// At a monster in range the auto-fight uses the skills of the bar: each spends mp.
		danhlan.rangeIndex = 3;
		// The finally block stops the auto-fight and resets the range even when the wait fails, so
		// later tests do not inherit a running fight.
		try {
			waitFor(new Check() {
				boolean done() {
					return GameState.player.mp < 200;
				}
			});
		} finally {
			Game.autoPlay.running = false;
			danhlan.cinitclone();
		}
	}

	@Test
	public void aServerNoticeComesUpOnlyWhileTheNoticeSwitchIsOn() throws Exception {
		// With the switch off, 200 ms pass with no message box. After it is turned on, a fresh
		// entry brings the welcome notice.
		waitMs(200);
		assertNotSame(GameState.messageBox, GameState.currentDialog);
		new thongbao().perform();
		enter();
		waitFor(new Check() {
			boolean done() {
				return GameState.currentDialog == GameState.messageBox;
			}
		});
		assertEquals("Chào mừng kim đến máy chủ thử.", ItemsTest.shown());
		thongbao.cinitclone();
	}

	@Test
	public void theGameAutoGoesToFightTheNearestMonsterWithinTheRange() throws Exception {
		// The move goes to the stand-in too, so a later player reply keeps the place.
		GameState.gameScreen.walkTo(400, 400);
		// Range index 0 keeps the player at x 400 for 1.5 s. Index 3 reaches a monster, and the
		// fight lowers hp.
		danhlan.rangeIndex = 0;
		try {
			new ToggleAutoAction(Game.autoPlay).perform();
			GameState.menu.active = false;
			waitMs(1500);
			assertEquals(400, GameState.player.idX);
			danhlan.rangeIndex = 3;
			waitFor(new Check() {
				boolean done() {
					return GameState.player.hp < 500;
				}
			});
		} finally {
			Game.autoPlay.running = false;
			danhlan.cinitclone();
		}
	}

	@Test
	public void theSkillHelperSpendsThePointsOnTheLearnedSkill() throws Exception {
		// The helper's runnable is started directly with state 1. Only skill 0 rises to 2, leaving
		// 2 points, and skill 1 stays at 0.
		kim_up_skill.state = 1;
		new Thread(new kim_up_skill()).start();
		waitFor(new Check() {
			boolean done() {
				return Character.skillLevels[0] == 2 && GameState.player.skillPoints == 2;
			}
		});
		kim_up_skill.state = 0;
		assertEquals(0, Character.skillLevels[1]);
	}
}
