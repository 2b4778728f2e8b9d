/**
 * Shows an open-confirmation prompt using the owning TargetMenu's title. The yes action is
 * SendItemAction and the no action is CancelAction, and each is given this action.
 */
public final class ConfirmOpenAction
  implements Action
{
  final TargetMenu owner;

  ConfirmOpenAction(TargetMenu owner)
  {
    this.owner = owner;
  }

  public final void perform()
  {
    GameState.showConfirm("Bạn có muốn mở không? ", owner.title, new SendItemAction(this), new CancelAction(this));
  }
}
