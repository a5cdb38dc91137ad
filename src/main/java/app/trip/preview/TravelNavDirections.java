/*
 * Builds the navigation actions that lead out of this screen: one to map selection with no
 * arguments, and one to payment that carries a required "fromAction" string. ToPaymentDirections
 * keeps that string in a map and copies it into a Bundle when navigation asks for arguments. It
 * bases equality and hash on both the string and its fixed action id.
 */
package app.trip.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreza.mytravel.R;

import java.util.HashMap;

public class TravelNavDirections {

    @NonNull
    public static NavDirections actionToMapSelection() {
        // ActionOnlyNavDirections carries only the action id, with an empty argument bundle.
        return new ActionOnlyNavDirections(R.id.thisToMapSelectionFragment);
    }

    @NonNull
    public static ToPaymentDirections actionToPayment(@NonNull String fromAction) {
        return new ToPaymentDirections(fromAction);
    }

    public static class ToPaymentDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ToPaymentDirections(@NonNull String fromAction) {
            // @NonNull is only an annotation, so this explicit check is what rejects null at run
            // time.
            if (fromAction == null) {
                throw new IllegalArgumentException("Argument \"fromAction\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("fromAction", fromAction);
            }
        }

        @NonNull
        public String getFromAction() {
            return (String)this.arguments.get("fromAction");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && ToPaymentDirections.class == object.getClass()) {
                ToPaymentDirections that = (ToPaymentDirections)object;
                if (this.arguments.containsKey("fromAction") != that.arguments.containsKey("fromAction")) {
                    return false;
                } else if (this.getFromAction() != null ? !this.getFromAction().equals(that.getFromAction()) : that.getFromAction() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int getActionId() {
            return R.id.thisToPaymentFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("fromAction")) {
                // The constructor always puts this key, so the returned bundle always holds it.
                __result.putString("fromAction", (String)this.arguments.get("fromAction"));
            }

            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With string hash h and action id a, the result is 31 * (31 + h) + a, that is 961 +
            // 31h + a.
            result = 31 * result + (this.getFromAction() != null ? this.getFromAction().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ThisToPaymentFragment(actionId=" + this.getActionId() + "){fromAction=" + this.getFromAction() + "}";
        }
    }
}
