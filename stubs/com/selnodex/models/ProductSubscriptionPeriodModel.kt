// Stand-in for the Selnodex billing SDK's subscription period model (not served).
package com.selnodex.models

class ProductSubscriptionPeriodModel
